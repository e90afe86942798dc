/*
 * Maps the checked gender radio button to a numeric code on the personal details view model. The
 * checked button's label is compared with the localized male, female and other strings, giving 0,
 * 1 or 2.
 */
package app.preferences;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.viewmodel.PersonalDetailsViewModel;
import com.dormedor.R;
import kotlin.jvm.internal.Intrinsics;

public final class GenderRadioListener implements RadioGroup.OnCheckedChangeListener {

    public final PersonalDetailsFragment fragment;

    public final View rootView;

    public GenderRadioListener(PersonalDetailsFragment personalDetailsFragment, View view) {
        this.fragment = personalDetailsFragment;
        this.rootView = view;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The checked button is looked up by id in the held root view; when the group is cleared,
        // checkedId is -1, no view is found and this check throws.
        View findViewById = this.rootView.findViewById(checkedId);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(checkedId)");
        RadioButton radioButton = (RadioButton) findViewById;
        PersonalDetailsViewModel profileViewModel = this.fragment.getViewModel();
        CharSequence text = radioButton.getText();
        Integer gender = null;
        // Matching is by displayed text against the current locale's strings, so a label that
        // differs even by a trailing space matches none of them.
        if (Intrinsics.areEqual(text, this.fragment.getString(R.string.male))) {
            gender = 0;
        } else if (Intrinsics.areEqual(text, this.fragment.getString(R.string.female))) {
            gender = 1;
        } else if (Intrinsics.areEqual(text, this.fragment.getString(R.string.other))) {
            gender = 2;
        }
        // Unmatched text stores null in gender.
        profileViewModel.gender = gender;
    }
}
