package l8;

import s8.l_2;

public abstract class d_2 extends a_2 {
    private transient j8.d_2<Object> q;
    private final j8.g_2 p;

    public d_2(j8.d_2<Object> completion, j8.g_2 context) {
        super(completion);
        this.p = context;
    }

    /**
     * The context is taken from the completion. A null completion leaves no context for
     * getContext.
     */
    public d_2(j8.d_2<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public j8.g_2 getContext() {
        j8.g_2 context = this.p;
        l_2.b(context);
        return context;
    }

    /**
     * The interceptor's wrapper is computed once and cached. With no interceptor, or when it
     * returns null, the frame itself is used.
     */
    public final j8.d_2<Object> u() {
        j8.d_2 intercepted = this.q;
        if (intercepted == null) {
            j8.e_2 interceptor = this.getContext().d(j8.e_2.n);
            if (interceptor == null || (intercepted = interceptor.j0(this)) == null) {
                intercepted = this;
            }
            this.q = intercepted;
        }

        return intercepted;
    }

    /**
     * A wrapper other than this frame goes back to the interceptor. Storing c_2.o afterwards means
     * u() returns that value instead of asking the interceptor again.
     */
    @Override
    protected void t() {
        j8.d_2<Object> intercepted = this.q;
        if (intercepted != null && intercepted != this) {
            j8.g_2.b_2 element = this.getContext().d(j8.e_2.n);
            l_2.b(element);
            ((j8.e_2) element).u(intercepted);
        }

        this.q = c_2.o;
    }
}
