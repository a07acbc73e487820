// Stand-in for the coroutine intrinsics: intercepted and the COROUTINE_SUSPENDED marker.
package k8;

public final class b_2 {
    private static final Object SUSPENDED = new Object();

    /** intercepted: a frame's interceptor wrapper, else the continuation itself. */
    @SuppressWarnings("unchecked")
    public static <T> j8.d_2<T> b(j8.d_2<T> continuation) {
        return continuation instanceof l8.d_2 ? (j8.d_2<T>) ((l8.d_2) continuation).u() : continuation;
    }

    public static Object c() {
        return SUSPENDED;
    }
}
