// Stand-in for the chart library: what a chart's description and legend share.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    public boolean enabled = true;
    public float textSize = 10f;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTextSize(float textSize) {
        // Stored as given here; the library clamps the size to 6–24 dp and converts it to pixels.
        this.textSize = textSize;
    }
}
