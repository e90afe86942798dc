/*
 * Click handler for one row of the option dialog: it passes the row's fixed index to the Kotlin
 * callback and closes the dialog.
 */
package app.login;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import kotlin.jvm.functions.Function1;

public final class OptionClickListener implements View.OnClickListener {

    public final int index;
    public final Function1 callback;
    public final Dialog dialog;

    public OptionClickListener(int index, Context context, Function1 callback, Dialog dialog) {
        this.index = index;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // The callback runs before dismiss, so the dialog is still showing while it executes.
        this.callback.invoke(index);
        this.dialog.dismiss();
    }
}
