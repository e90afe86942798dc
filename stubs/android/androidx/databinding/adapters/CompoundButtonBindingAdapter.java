// A small stand-in for the data binding adapters (androidx.databinding:databinding-adapters is not served
// here): the checked state that generated bindings set on a CompoundButton.
package androidx.databinding.adapters;

import android.widget.CompoundButton;

public class CompoundButtonBindingAdapter {

    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }
}
