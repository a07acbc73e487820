// Stand-in for the Firebase installations API: an empty part.
package e7;

public class e_2 {
}
