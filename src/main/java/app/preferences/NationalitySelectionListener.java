package app.preferences;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.databinding.ResourceIds;
import app.viewmodel.PersonalDetailsViewModel;
import com.dormedor.network.model.login.AllNationalityItem;
import kotlin.jvm.internal.Intrinsics;

/**
 * Puts a picked nationality into the field and the profile.
 */
public final class NationalitySelectionListener implements AdapterView.OnItemClickListener {

    public final PersonalDetailsFragment fragment;

    public NationalitySelectionListener(PersonalDetailsFragment personalDetailsFragment) {
        this.fragment = personalDetailsFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        Intrinsics.checkNotNullExpressionValue(adapterView, "parent");
        // The item comes from the adapter, so filtered positions still resolve to the shown entry.
        AllNationalityItem allNationalityItem = (AllNationalityItem) adapterView.getAdapter().getItem(i);
        ((AppCompatAutoCompleteTextView) this.fragment.findCachedView(ResourceIds.acNationality))
                .setText(allNationalityItem != null ? allNationalityItem.getNationalityName() : null);
        AutoCompleteTextView nationalityView = (AppCompatAutoCompleteTextView) this.fragment.findCachedView(ResourceIds.acNationality);
        String str = null;
        if (allNationalityItem != null) {
            str = allNationalityItem.getNationalityName();
        }
        if (str != null) {
            // The cursor moves to the end of the name. For example, a 5-letter name puts it at
            // index 5.
            nationalityView.setSelection(str.length());
            this.fragment.getViewModel().nationalityId = allNationalityItem.getNationalityId();
            return;
        }
        // A null item or name throws, but only after the field has been set to null text.
        Intrinsics.throwNpe();
        throw null;
    }
}
