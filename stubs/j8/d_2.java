// Stand-in for the coroutine Continuation: a callback that takes a result or a failure.
package j8;

public interface d_2<T> {
    g_2 getContext();

    /** resumeWith: the value boxed by g8.m_2.a, or a failure from g8.n_2.a. */
    void h(Object result);
}
