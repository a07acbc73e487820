// Stand-in for the Firebase component Provider: gives an instance on get.
package d7;

public interface b_2<T> {
    T get();
}
