// Stand-in for the debug probes told when a coroutine suspends; does nothing.
package coroutines;

public final class h_2 {
    /** probeCoroutineSuspended */
    public static void c(j8.d_2<?> continuation) {
    }
}
