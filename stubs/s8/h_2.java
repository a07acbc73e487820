// Stand-in for FunctionBase: a function object that knows its arity.
package s8;

public interface h_2<R> {
    int c();
}
