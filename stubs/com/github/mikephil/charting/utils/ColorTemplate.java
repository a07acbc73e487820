// Stand-in for the chart library: a colour template.
package com.github.mikephil.charting.utils;

public class ColorTemplate {

    /** Green, orange, blue, purple. */
    public static final int[] d = {0xFF2E7D32, 0xFFEF6C00, 0xFF1565C0, 0xFF6A1B9A};
}
