// Stand-in for the chart library: what a chart's description and legend share.
package c2;

public abstract class b_2 {

    public boolean enabled = true;
    public float textSize = 10f;

    /** setEnabled */
    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    /** setTextSize */
    public void h(float textSize) {
        this.textSize = textSize;
    }
}
