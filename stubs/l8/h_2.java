// Stand-in for the debug probes told when a frame resumes; does nothing.
package l8;

public final class h_2 {
    /** probeCoroutineResumed */
    public static void b(j8.d_2<?> frame) {
    }
}
