// Stand-in for the Firebase app: one shared instance, made on first use.
package b6;

import android.content.Context;

public class f_2 {

    private static f_2 instance;

    public final Context context;

    private f_2(Context context) {
        this.context = context;
    }

    /** initializeApp */
    public static synchronized f_2 q(Context context) {
        if (instance == null) {
            instance = new f_2(context.getApplicationContext());
        }
        return instance;
    }
}
