// Stand-in for the debug-metadata reader that gives a frame's stack trace element.
package l8;

public final class DebugMetadataKt {
    /** getStackTraceElement: null, as frames here carry no debug metadata. */
    public static StackTraceElement getStackTraceElement(BaseContinuationImpl frame) {
        // The library reads it from the frame's DebugMetadata annotation.
        return null;
    }
}
