// Stand-in for the debug-metadata reader that gives a frame's stack trace element.
package l8;

public final class g_2 {
    /** getStackTraceElement: null, as frames here carry no debug metadata. */
    public static StackTraceElement d(a_2 frame) {
        return null;
    }
}
