package l8;

import s8.l_2;
import s8.v_2;

public abstract class k_2 extends d_2 implements s8.h_2<Object> {
    private final int r;

    /**
     * The arity is stored as given and returned by c().
     */
    public k_2(int arity, j8.d_2<Object> completion) {
        super(completion);
        this.r = arity;
    }

    @Override
    public int c() {
        return this.r;
    }

    /**
     * Without a completion the text comes from v_2.f; otherwise it is the continuation form.
     */
    @Override
    public String toString() {
        String text;
        if (this.o() == null) {
            text = v_2.f(this);
            l_2.d(text, "renderLambdaToString(this)");
        } else {
            text = super.toString();
        }

        return text;
    }
}
