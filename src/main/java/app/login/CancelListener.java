/*
 * Reports every dialog cancel to a one-argument Kotlin callback as the value false. The
 * DialogInterface argument is ignored.
 */
package app.login;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function1;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final Function1 callback;

    public CancelListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onCancel(DialogInterface it) {
        this.callback.invoke(false);
    }
}
