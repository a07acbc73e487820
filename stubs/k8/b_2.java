// Stand-in for the coroutine intrinsics: intercepted.
package k8;

import kotlin.coroutines.Continuation;

public final class b_2 {
    /** intercepted: a frame's interceptor wrapper, else the continuation itself. */
    @SuppressWarnings("unchecked")
    public static <T> Continuation<T> b(Continuation<T> continuation) {
        return continuation instanceof l8.d_2 ? (Continuation<T>) ((l8.d_2) continuation).u() : continuation;
    }
}
