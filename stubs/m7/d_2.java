// Stand-in for the module's provider of the installations API.
package m7;

public final class d_2 {
    public static f8.a_2<e7.e_2> a(a_2 module) {
        return () -> module.installations;
    }
}
