package l8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class d_2 extends a_2 {
    private transient Continuation<Object> q;
    private final CoroutineContext p;

    public d_2(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this.p = context;
    }

    /**
     * The context is taken from the completion. A null completion leaves no context for
     * getContext.
     */
    public d_2(Continuation<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        CoroutineContext context = this.p;
        Intrinsics.checkNotNull(context);
        return context;
    }

    /**
     * The interceptor's wrapper is computed once and cached. With no interceptor, or when it
     * returns null, the frame itself is used.
     */
    public final Continuation<Object> u() {
        Continuation<Object> intercepted = this.q;
        if (intercepted == null) {
            ContinuationInterceptor interceptor = this.getContext().get(ContinuationInterceptor.Key);
            if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
                intercepted = this;
            }
            this.q = intercepted;
        }

        return intercepted;
    }

    /**
     * A wrapper other than this frame goes back to the interceptor. Storing
     * CompletedContinuation.INSTANCE afterwards means u() returns that value instead of asking the
     * interceptor again.
     */
    @Override
    protected void t() {
        Continuation<Object> intercepted = this.q;
        if (intercepted != null && intercepted != this) {
            ContinuationInterceptor interceptor = this.getContext().get(ContinuationInterceptor.Key);
            Intrinsics.checkNotNull(interceptor);
            interceptor.releaseInterceptedContinuation(intercepted);
        }

        this.q = CompletedContinuation.INSTANCE;
    }
}
