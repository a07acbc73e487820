// Stand-in for the chart library: the chart's description.
package c2;

public class c_2 extends b_2 {
}
