// Stand-in for CancellableContinuationImpl: hands its result to the caller or to the delegate.
package b9;

import java.util.concurrent.CancellationException;

public class m_2<T> implements l_2<T> {
    private final j8.d_2<? super T> delegate;
    private boolean suspended;
    private boolean resumed;
    private Object result;

    /** The mode is unused: the delegate is resumed at once. */
    public m_2(j8.d_2<? super T> delegate, int mode) {
        this.delegate = delegate;
    }

    /** Sets up cancelling; there is no parent job here to attach to. */
    public void B() {
    }

    /** The marker if not resumed yet (the delegate then gets the result). */
    public synchronized Object y() throws Throwable {
        if (!resumed) {
            suspended = true;
            return k8.b_2.c();
        }
        if (result instanceof g8.m_2.b_2) {
            throw ((g8.m_2.b_2) result).exception;
        }
        return result;
    }

    @Override
    public j8.g_2 getContext() {
        return delegate.getContext();
    }

    /** The first result wins; a later one, as after a cancel, is dropped. */
    @Override
    public void h(Object value) {
        synchronized (this) {
            if (resumed) {
                return;
            }
            resumed = true;
            result = value;
            if (!suspended) {
                return;
            }
        }
        delegate.h(value);
    }

    @Override
    public void a(Throwable cause) {
        h(g8.n_2.a(cause != null ? cause : new CancellationException("Continuation was cancelled")));
    }
}
