// Stand-in for the transport factory: an empty part.
package k2;

public class g_2 {
}
