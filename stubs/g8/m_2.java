// Stand-in for the Result type: a value as is, or a b_2 holding a failure.
package g8;

public final class m_2 {
    public static final a_2 o = new a_2();

    /** Boxes a value: the value itself. */
    public static Object a(Object value) {
        return value;
    }

    public static final class a_2 {
    }

    public static final class b_2 {
        public final Throwable exception;

        b_2(Throwable exception) {
            this.exception = exception;
        }
    }
}
