// Stand-in for androidx.appcompat: the alert dialog builder, on the platform's.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {

    public static class Builder extends android.app.AlertDialog.Builder {

        public Builder(Context context) {
            super(context);
        }

        /** setTitle */
        public Builder k(CharSequence title) {
            setTitle(title);
            return this;
        }

        /** setMessage */
        public Builder f(CharSequence message) {
            setMessage(message);
            return this;
        }

        /** setPositiveButton */
        public Builder i(int text, DialogInterface.OnClickListener listener) {
            setPositiveButton(text, listener);
            return this;
        }

        /** setNegativeButton */
        public Builder g(int text, DialogInterface.OnClickListener listener) {
            setNegativeButton(text, listener);
            return this;
        }

        /** show */
        public android.app.AlertDialog l() {
            return show();
        }
    }
}
