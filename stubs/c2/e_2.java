// Stand-in for the chart library: the chart's legend, drawn as a list of labels.
package c2;

public class e_2 extends b_2 {

    public enum f_2 { TOP, CENTER, BOTTOM }

    public enum d_2 { LEFT, CENTER, RIGHT }

    public enum e_3 { HORIZONTAL, VERTICAL }

    public f_2 verticalAlignment = f_2.BOTTOM;
    public d_2 horizontalAlignment = d_2.LEFT;
    public e_3 orientation = e_3.HORIZONTAL;
    public boolean drawInside;

    public void J(f_2 alignment) {
        verticalAlignment = alignment;
    }

    public void H(d_2 alignment) {
        horizontalAlignment = alignment;
    }

    public void I(e_3 orientation) {
        this.orientation = orientation;
    }

    /** setDrawInside */
    public void F(boolean drawInside) {
        this.drawInside = drawInside;
    }
}
