// Stand-in for the ads API: the banner view.
package y2;

import android.content.Context;

public class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
