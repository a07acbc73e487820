// Stand-in for the ContinuationInterceptor: a context element that wraps continuations.
package j8;

public interface e_2 extends g_2.b_2 {
    g_2.c_2<e_2> n = new g_2.c_2<>();

    <T> d_2<T> j0(d_2<T> continuation);

    /** Takes back a wrapper that j0 made. */
    void u(d_2<?> continuation);
}
