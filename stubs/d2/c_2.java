// Stand-in for the chart library: a chart's data sets and how their values are written.
package d2;

import android.graphics.Color;

import java.util.List;

public class c_2<T> {

    public final List<T> dataSets;
    public float valueTextSize = 10f;
    public int valueTextColor = Color.BLACK;

    public c_2(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    /** setValueTextSize */
    public void r(float size) {
        valueTextSize = size;
    }

    /** setValueTextColor */
    public void q(int color) {
        valueTextColor = color;
    }
}
