/*
 * Click handler for a dialog with a terms checkbox. It reports whether cbTerms is checked to a
 * Kotlin callback and then closes the dialog.
 */
package app.login;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.databinding.ResourceIds;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TermsCheckListener implements View.OnClickListener {

    public final Function1 callback;
    public final Dialog dialog;

    public TermsCheckListener(Function1 callback, Dialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // The checkbox is looked up at click time, so the value reflects its state when the button
        // is pressed. If the view is missing, the null check throws before the callback runs.
        CheckBox cbTerms = (AppCompatCheckBox) this.dialog.findViewById(ResourceIds.cbTerms);
        Intrinsics.checkNotNullExpressionValue(cbTerms, "dialog.cbTerms");
        this.callback.invoke(cbTerms.isChecked());
        this.dialog.dismiss();
    }
}
