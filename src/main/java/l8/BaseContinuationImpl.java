/*
 * Base class for compiled suspend-function frames. Each frame's invokeSuspend runs its body with
 * the incoming result. resumeWith walks the chain of completions in a loop and feeds each finished
 * frame's value or failure to the next frame, until a frame suspends or it reaches a completion
 * outside this hierarchy. getCallerFrame and getStackTraceElement expose the chain for debugging,
 * and toString reports where the frame is.
 */
package l8;

import java.io.Serializable;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.coroutines.jvm.internal.DebugProbesKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * One frame in a chain of continuations. Each frame keeps the completion it passes its result to
 * when it finishes.
 */
public abstract class BaseContinuationImpl implements Continuation<Object>, CoroutineStackFrame, Serializable {

    /**
     * Never reassigned; resumeWith throws before running the body of a frame whose completion is
     * null.
     */
    private final Continuation<Object> completion;

    public BaseContinuationImpl(Continuation<Object> completion) {
        this.completion = completion;
    }

    public final Continuation<Object> getCompletion() {
        return this.completion;
    }

    @Override
    public final void resumeWith(Object result) {
        // param carries the value or wrapped failure into the next frame and is replaced on each
        // pass.
        Object param = result;
        Continuation<Object> current = this;

        // Resume frames iteratively instead of recursively
        do {
            DebugProbesKt.probeCoroutineResumed(current);

            // Each pass runs one frame and hands its result or failure to the next frame. The loop
            // stops at the first completion that is not a BaseContinuationImpl, and that completion
            // gets the final resumeWith call.
            BaseContinuationImpl frame = (BaseContinuationImpl) current;
            current = frame.completion;
            // The loop needs a completion to hand the result to, so a null one throws before the
            // frame's body runs.
            Intrinsics.checkNotNull(current);

            try {
                Object outcome = frame.invokeSuspend(param);
                // The COROUTINE_SUSPENDED marker means this frame suspended and will be resumed
                // through resumeWith later, so nothing is passed on yet.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }

                param = outcome;
            } catch (Throwable e) {
                // A thrown exception becomes a failure value instead of propagating. For example,
                // if frame A throws, frame B receives the failure as its param and can handle it
                // or rethrow it from its own invokeSuspend.
                param = ResultKt.createFailure(e);
            }

            // releaseIntercepted() runs once per finished frame, before moving to its completion.
            frame.releaseIntercepted();
        } while (current instanceof BaseContinuationImpl);

        current.resumeWith(param);
    }

    /**
     * Receives the previous result or failure and returns either this frame's value or the
     * COROUTINE_SUSPENDED marker; anything it throws is turned into a failure by resumeWith.
     */
    protected abstract Object invokeSuspend(Object result);

    /**
     * Empty here; ContinuationImpl overrides it to return its interceptor's wrapper.
     */
    protected void releaseIntercepted() {
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        // Null when the completion is not itself a stack frame, which ends the caller chain for
        // debuggers.
        return this.completion instanceof CoroutineStackFrame ? (CoroutineStackFrame) this.completion : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return DebugMetadataKt.getStackTraceElement(this);
    }

    /**
     * Subclasses that support creation must override this; the base version always throws.
     */
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("Continuation at ");
        Object element = this.getStackTraceElement();
        // Without a stack trace element the class name is used, for example "Continuation at
        // com.x.Foo$bar$1".
        if (element == null) {
            element = this.getClass().getName();
        }

        return builder.append(element).toString();
    }
}
