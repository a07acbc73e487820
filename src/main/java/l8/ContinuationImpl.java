/*
 * Adds a coroutine context and interceptor handling to BaseContinuationImpl. intercepted() asks
 * the context's ContinuationInterceptor once for a wrapper and caches it. When the frame finishes,
 * BaseContinuationImpl.resumeWith calls releaseIntercepted, which hands the wrapper back to the
 * interceptor and marks the frame completed.
 */
package l8;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CompletedContinuation;
import kotlin.jvm.internal.Intrinsics;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    /**
     * Null until intercepted() first runs; being transient, it is not serialized, so a
     * deserialized frame starts with null again.
     */
    private transient Continuation<Object> intercepted;
    private final CoroutineContext context;

    public ContinuationImpl(Continuation<Object> completion, CoroutineContext context) {
        super(completion);
        this.context = context;
    }

    /**
     * The context is taken from the completion. A null completion leaves no context for
     * getContext.
     */
    public ContinuationImpl(Continuation<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }

    @Override
    public CoroutineContext getContext() {
        // Throws for a frame built from a null completion with no explicit context.
        Intrinsics.checkNotNull(this.context);
        return this.context;
    }

    /**
     * The interceptor's wrapper is computed once and cached. With no interceptor, or when it
     * returns null, the frame itself is used.
     */
    public final Continuation<Object> intercepted() {
        Continuation<Object> intercepted = this.intercepted;
        if (intercepted == null) {
            ContinuationInterceptor interceptor = this.getContext().get(ContinuationInterceptor.Key);
            if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
                intercepted = this;
            }
            // The frame itself is cached too when there is no interceptor, so later calls skip the
            // context lookup.
            this.intercepted = intercepted;
        }

        return intercepted;
    }

    /**
     * A wrapper other than this frame goes back to the interceptor. Storing
     * CompletedContinuation.INSTANCE afterwards means intercepted() returns that value instead of
     * asking the interceptor again.
     */
    @Override
    protected void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        if (intercepted != null && intercepted != this) {
            ContinuationInterceptor interceptor = this.getContext().get(ContinuationInterceptor.Key);
            // Throws if the context holds no interceptor at release time.
            Intrinsics.checkNotNull(interceptor);
            interceptor.releaseInterceptedContinuation(intercepted);
        }

        this.intercepted = CompletedContinuation.INSTANCE;
    }
}
