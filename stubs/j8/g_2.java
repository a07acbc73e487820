// Stand-in for the CoroutineContext: elements looked up by key.
package j8;

public interface g_2 {
    /** The element under the key, or null. */
    <E extends b_2> E d(c_2<E> key);

    interface b_2 {
    }

    final class c_2<E extends b_2> {
    }
}
