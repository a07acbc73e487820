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
public abstract class a_2 implements Continuation<Object>, CoroutineStackFrame, Serializable {

    private final Continuation<Object> o;

    public a_2(Continuation<Object> completion) {
        this.o = completion;
    }

    public final Continuation<Object> o() {
        return this.o;
    }

    @Override
    public final void resumeWith(Object result) {
        Object param = result;
        Continuation<Object> current = this;

        // Resume frames iteratively instead of recursively
        do {
            DebugProbesKt.probeCoroutineResumed(current);

            // Each pass runs one frame and hands its result or failure to the next frame. The loop
            // stops at the first completion that is not an a_2, and that completion gets the final
            // resumeWith call.
            a_2 frame = (a_2) current;
            current = frame.o;
            Intrinsics.checkNotNull(current);

            try {
                Object outcome = frame.s(param);
                // The COROUTINE_SUSPENDED marker means this frame suspended and will be resumed
                // through resumeWith later, so nothing is passed on yet.
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }

                param = outcome;
            } catch (Throwable e) {
                param = ResultKt.createFailure(e);
            }

            // t() runs once per finished frame, before moving to its completion.
            frame.t();
        } while (current instanceof a_2);

        current.resumeWith(param);
    }

    protected abstract Object s(Object result);

    protected void t() {
    }

    @Override
    public CoroutineStackFrame getCallerFrame() {
        Continuation<Object> completion = this.o;
        return completion instanceof CoroutineStackFrame ? (CoroutineStackFrame) completion : null;
    }

    @Override
    public StackTraceElement getStackTraceElement() {
        return g_2.d(this);
    }

    /**
     * Subclasses that support creation must override this; the base version always throws.
     */
    public Continuation<Unit> f(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder().append("Continuation at ");
        Object element = this.getStackTraceElement();
        if (element == null) {
            element = this.getClass().getName();
        }

        return builder.append(element).toString();
    }
}
