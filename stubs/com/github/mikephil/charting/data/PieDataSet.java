// Stand-in for the chart library: a pie data set, its entries and colours.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

import java.util.List;

public class PieDataSet implements IPieDataSet {

    private final List<PieEntry> entries;
    private int[] colors = {0xFF888888};
    private float sliceSpace;
    public float selectionShift;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /**
     * Kept as given, unlike the library, which clamps it to 0 to 20 dp and converts it to pixels.
     */
    public void setSliceSpace(float sliceSpace) {
        this.sliceSpace = sliceSpace;
    }

    public void setSelectionShift(float selectionShift) {
        this.selectionShift = selectionShift;
    }

    @Override
    public List<PieEntry> entries() {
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
