// Stand-in for the chart library: a pie entry, a value with its label.
package com.github.mikephil.charting.data;

public class PieEntry {

    public final float value;
    public final String label;

    public PieEntry(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
