/*
 * Reports which button of a two-way dialog was pressed as a Boolean and then closes the dialog.
 * Each button gets its own instance holding its index, the shared callback and the dialog.
 */
package app.jobs;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Button of the location choice dialog: index 0 answers true, any other index false. The dialog
 * is closed after the answer.
 */
public final class DialogButtonListener implements View.OnClickListener {

    /**
     * Only 0 gives true; every other value, negative ones included, gives false.
     */
    public final int index;
    public final Function1<Boolean, ?> callback;
    public final Dialog dialog;

    public DialogButtonListener(int index, Function1<Boolean, ?> callback, Dialog dialog) {
        this.index = index;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // The callback runs while the dialog is still showing, and the dismiss follows even if the
        // callback opens something else.
        this.callback.invoke(this.index == 0);
        this.dialog.dismiss();
    }
}
