// Stand-in for the chart library: a pie entry, a value with its label.
package d2;

public class h_2 {

    public final float value;
    public final String label;

    public h_2(float value, String label) {
        this.value = value;
        this.label = label;
    }
}
