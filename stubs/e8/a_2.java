// Stand-in for the DoubleCheck provider: builds once, then gives the same instance.
package e8;

public final class a_2<T> implements f8.a_2<T> {
    private f8.a_2<T> provider;
    private T instance;

    private a_2(f8.a_2<T> provider) {
        this.provider = provider;
    }

    public static <T> f8.a_2<T> a(f8.a_2<T> provider) {
        return new a_2<>(provider);
    }

    @Override
    public synchronized T get() {
        if (provider != null) {
            instance = provider.get();
            provider = null;
        }
        return instance;
    }
}
