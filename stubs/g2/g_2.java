// Stand-in for the chart library: what a pie chart reads of its data set.
package g2;

import java.util.List;

import d2.h_2;

public interface g_2 {

    List<h_2> entries();

    int color(int index);

    float sliceSpace();
}
