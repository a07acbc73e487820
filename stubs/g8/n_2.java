// Stand-in for createFailure: wraps a throwable as a failed result.
package g8;

public final class n_2 {
    public static Object a(Throwable exception) {
        return new m_2.b_2(exception);
    }
}
