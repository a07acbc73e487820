package l8;

import g8.m_2;
import g8.n_2;
import g8.s_2;

import java.io.Serializable;

import s8.l_2;

/**
 * One frame in a chain of continuations. Each frame keeps the completion it passes its result to
 * when it finishes.
 */
public abstract class a_2 implements j8.d_2<Object>, e_2, Serializable {

    private final j8.d_2<Object> o;

    public a_2(j8.d_2<Object> completion) {
        this.o = completion;
    }

    public final j8.d_2<Object> o() {
        return this.o;
    }

    @Override
    public final void h(Object result) {
        Object param = result;
        j8.d_2 current = this;

        // Resume frames iteratively instead of recursively
        do {
            h_2.b(current);

            // Each pass runs one frame and hands its result or failure to the next frame. The loop
            // stops at the first completion that is not an a_2, and that completion gets the final
            // h call.
            a_2 frame = (a_2) current;
            current = frame.o;
            l_2.b(current);

            try {
                Object outcome = frame.s(param);
                // The k8.b_2.c() marker means this frame suspended and will be resumed through h
                // later, so nothing is passed on yet.
                if (outcome == k8.b_2.c()) {
                    return;
                }

                param = m_2.a(outcome);
            } catch (Throwable e) {
                m_2.a_2 companion = m_2.o;
                param = m_2.a(n_2.a(e));
            }

            // t() runs once per finished frame, before moving to its completion.
            frame.t();
        } while (current instanceof a_2);

        current.h(param);
    }

    protected abstract Object s(Object result);

    protected void t() {
    }

    @Override
    public e_2 e() {
        j8.d_2<Object> completion = this.o;
        return completion instanceof e_2 ? (e_2) completion : null;
    }

    public StackTraceElement q() {
        return g_2.d(this);
    }

    /**
     * Subclasses that support creation must override this; the base version always throws.
     */
    public j8.d_2<s_2> f(Object value, j8.d_2<?> completion) {
        l_2.e(completion, "completion");
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("Continuation at ");
        Object element = this.q();
        if (element == null) {
            element = this.getClass().getName();
        }

        return builder.append(element).toString();
    }
}
