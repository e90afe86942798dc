/*
 * When a nationality suggestion is picked, writes its name into the nationality field, moves the
 * cursor to the end of that text and stores the nationality id on the view model. The item is read
 * at the clicked position from the adapter the dropdown uses.
 */
package app.preferences;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.databinding.ResourceIds;
import app.viewmodel.PersonalDetailsViewModel;
import com.dormedor.network.model.login.AllNationalityItem;
import kotlin.jvm.internal.Intrinsics;

public final class NationalitySelectionListener implements AdapterView.OnItemClickListener {

    public final PersonalDetailsFragment fragment;

    public NationalitySelectionListener(PersonalDetailsFragment personalDetailsFragment) {
        this.fragment = personalDetailsFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        Intrinsics.checkNotNullExpressionValue(adapterView, "parent");
        // A null item or a null name first sets the field to empty text and then throws a
        // NullPointerException below.
        AllNationalityItem allNationalityItem = (AllNationalityItem) adapterView.getAdapter().getItem(position);
        ((AppCompatAutoCompleteTextView) this.fragment.findCachedView(ResourceIds.acNationality))
                .setText(allNationalityItem != null ? allNationalityItem.getNationalityName() : null);
        AutoCompleteTextView nationalityView = (AppCompatAutoCompleteTextView) this.fragment.findCachedView(ResourceIds.acNationality);
        String nationalityName = null;
        if (allNationalityItem != null) {
            nationalityName = allNationalityItem.getNationalityName();
        }
        if (nationalityName != null) {
            // Places the cursor after the last character; for "Canadian" it goes to index 8.
            nationalityView.setSelection(nationalityName.length());
            this.fragment.getViewModel().nationalityId = allNationalityItem.getNationalityId();
            return;
        }
        Intrinsics.throwNpe();
        throw null;
    }
}
