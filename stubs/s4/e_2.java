// Stand-in for the Play services task API: a listener told when a task completes.
package s4;

public interface e_2<T> {
    void a(Task<T> task);
}
