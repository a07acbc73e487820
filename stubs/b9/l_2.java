// Stand-in for CancellableContinuation: a continuation that can be cancelled.
package b9;

public interface l_2<T> extends j8.d_2<T> {
    /** cancel: resumes with a failure of the cause, or of a CancellationException if null. */
    void a(Throwable cause);

    final class a_2 {
        /** cancel$default: bit 1 of the mask means the cause was left out. */
        public static void a(l_2<?> continuation, Throwable cause, int mask, Object unused) {
            continuation.a((mask & 1) != 0 ? null : cause);
        }
    }
}
