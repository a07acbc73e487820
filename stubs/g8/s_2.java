// Stand-in for Unit: the type of no useful value.
package g8;

public final class s_2 {
    private s_2() {
    }
}
