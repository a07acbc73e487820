// Stand-in for the coroutine intrinsics: intercepted.
package k8;

import kotlin.coroutines.Continuation;

public final class IntrinsicsKt {
    /** intercepted: a frame's interceptor wrapper, else the continuation itself. */
    @SuppressWarnings("unchecked")
    public static <T> Continuation<T> intercepted(Continuation<T> continuation) {
        return continuation instanceof l8.ContinuationImpl
                ? (Continuation<T>) ((l8.ContinuationImpl) continuation).intercepted()
                : continuation;
    }
}
