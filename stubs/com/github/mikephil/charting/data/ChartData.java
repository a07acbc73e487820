// Stand-in for the chart library: a chart's data sets and how their values are written.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public class ChartData<T> {

    public final List<T> dataSets;
    public float valueTextSize = 10f;
    public int valueTextColor = Color.BLACK;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    /**
     * Only stored here; the library applies it to every data set.
     */
    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }
}
