// Stand-in for the injection Provider: gives an instance on get.
package f8;

public interface a_2<T> {
    T get();
}
