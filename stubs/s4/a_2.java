// Stand-in for the Play services task API: a cancellation token.
package s4;

public abstract class a_2 {
}
