// Stand-in for the chart library: the data of a pie chart, one data set.
package d2;

import java.util.Collections;

public class f_2 extends c_2<g2.g_2> {

    public f_2(g2.g_2 dataSet) {
        super(Collections.singletonList(dataSet));
    }
}
