// Stand-in for the module's provider of the Firebase app.
package m7;

public final class c_2 {
    public static f8.a_2<b6.f_2> a(a_2 module) {
        return () -> module.app;
    }
}
