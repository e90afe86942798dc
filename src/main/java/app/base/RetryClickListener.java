/*
 * Dialog button listener that dismisses the dialog and then runs the stored callback;
 * BaseActivity's network-error dialog uses it for retry.
 */
package app.base;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final Function0 callback;

    public RetryClickListener(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        callback.invoke();
    }
}
