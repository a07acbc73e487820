package l8;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public abstract class k_2 extends d_2 implements FunctionBase<Object> {
    private final int r;

    /**
     * The arity is stored as given and returned by getArity().
     */
    public k_2(int arity, Continuation<Object> completion) {
        super(completion);
        this.r = arity;
    }

    @Override
    public int getArity() {
        return this.r;
    }

    /**
     * Without a completion the text comes from Reflection.renderLambdaToString; otherwise it is the
     * continuation form.
     */
    @Override
    public String toString() {
        String text;
        if (this.o() == null) {
            text = Reflection.renderLambdaToString(this);
            Intrinsics.checkNotNullExpressionValue(text, "renderLambdaToString(this)");
        } else {
            text = super.toString();
        }

        return text;
    }
}
