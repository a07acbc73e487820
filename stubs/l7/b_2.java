// Stand-in for the performance component interface: gives the performance object.
package l7;

public interface b_2 {
    k7.e_2 a();
}
