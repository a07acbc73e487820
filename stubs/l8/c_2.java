// Stand-in for CompletedContinuation: marks a frame whose intercepted continuation was released.
package l8;

public final class c_2 implements j8.d_2<Object> {
    public static final c_2 o = new c_2();

    private c_2() {
    }

    @Override
    public j8.g_2 getContext() {
        throw new IllegalStateException("Already complete");
    }

    @Override
    public void h(Object result) {
        throw new IllegalStateException("Already complete");
    }
}
