/*
 * Handles the notice dialog's OK button: it runs the optional ActionCallback first and then
 * dismisses the dialog.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class OkClickListener implements View.OnClickListener {

    public final Context context;
    public final DialogHelper.ActionCallback callback;
    public final Dialog dialog;

    public OkClickListener(Context context, DialogHelper.ActionCallback callback, Dialog dialog) {
        this.context = context;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // A null callback, as the masked helpers pass when bit 4 is set, just dismisses.
        if (this.callback != null) {
            this.callback.onConfirm();
        }
        this.dialog.dismiss();
    }
}
