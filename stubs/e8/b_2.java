// Stand-in for the injection Preconditions: null checks for builders.
package e8;

import java.util.Objects;

public final class b_2 {
    public static <T> void a(T value, Class<T> type) {
        if (value == null) {
            throw new IllegalStateException(type.getCanonicalName() + " must be set");
        }
    }

    public static <T> T b(T value) {
        return Objects.requireNonNull(value);
    }
}
