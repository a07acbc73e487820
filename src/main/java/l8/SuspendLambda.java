/*
 * Base for suspend lambdas: a ContinuationImpl whose completion comes from the constructor, which
 * also records the lambda's parameter count for FunctionBase. It changes nothing about resuming
 * and overrides only getArity and toString.
 */
package l8;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class SuspendLambda extends ContinuationImpl implements FunctionBase<Object> {
    private final int arity;

    /**
     * The arity is stored as given and returned by getArity().
     */
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(completion);
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }

    /**
     * Without a completion the text comes from Reflection.renderLambdaToString; otherwise it is the
     * continuation form.
     */
    @Override
    public String toString() {
        String text;
        if (this.getCompletion() == null) {
            text = Reflection.renderLambdaToString(this);
            // Throws if renderLambdaToString returns null.
            Intrinsics.checkNotNullExpressionValue(text, "renderLambdaToString(this)");
        } else {
            text = super.toString();
        }

        return text;
    }
}
