// Stand-in for the chart library: a pie data set, its entries and colours.
package d2;

import java.util.List;

public class g_2 implements g2.g_2 {

    private final List<h_2> entries;
    private int[] colors = {0xFF888888};
    private float sliceSpace;
    public float selectionShift;

    public g_2(List<h_2> entries, String label) {
        this.entries = entries;
    }

    /** setColors */
    public void j0(int... colors) {
        this.colors = colors;
    }

    /** setSliceSpace */
    public void q0(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    /** setSelectionShift */
    public void p0(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    @Override
    public List<h_2> entries() {
        return entries;
    }

    @Override
    public int color(int index) {
        return colors[index % colors.length];
    }

    @Override
    public float sliceSpace() {
        return sliceSpace;
    }
}
