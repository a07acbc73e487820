// Stand-in for the chart library: what a pie chart reads of its data set.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public interface IPieDataSet {

    List<PieEntry> entries();

    int color(int index);

    float sliceSpace();
}
