/*
 * Connects the search form views to SearchFormViewModel in both directions. setViewModel,
 * setLoading and the five LiveData callbacks in onFieldChange only set bits in mDirtyFlags under
 * the lock and request a rebind. executeBindings later takes and clears those bits, re-registers
 * and reads only the LiveData whose bits are set, and writes the values into the views. Text typed
 * into the four input fields flows back through the InverseBindingListener fields into the
 * matching MutableLiveData, while hintLabel and the loading state are one way. With no view model,
 * every value written is null.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.utils.CommonUtils;
import app.viewmodel.SearchFormViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.dormedor.BR;
import com.dormedor.R;
import com.obrolio.googlemap.customview.CustomAutoCompleteTextview;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Dirty bits: 1 jobTitleData, 2 minimumSalaryData, 4 locationNameData, 8 companyNameData and 16
 * cityData (local slots 0 to 4). Then 32 loading, 64 viewModel and 128 full invalidate.
 */
public class SearchFormBindingImpl extends SearchFormBinding {


    /**
     * Slots 8 to 15 are views found by id alone. Slots 0 to 7 are the root and the views carrying
     * bindings, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVoiceSearch, 8);
        sViewsWithIds.put(R.id.tvSearchByCompanyName, 9);
        sViewsWithIds.put(R.id.tvPickYourLocation, 10);
        sViewsWithIds.put(R.id.spLocations, 11);
        sViewsWithIds.put(R.id.cgIndustry, 12);
        sViewsWithIds.put(R.id.spFunctions, 13);
        sViewsWithIds.put(R.id.spSalaryBase, 14);
        sViewsWithIds.put(R.id.btnSearchJobs, 15);
    }

    /**
     * Every read and write holds the lock on this. A bit set after executeBindings has taken and
     * cleared its snapshot therefore stays for the next pass. The -1 is replaced by 128 in the
     * constructor's invalidateAll.
     */
    public long mDirtyFlags = -1L;
    /**
     * Slot 4 of the bindings array. It is held here because SearchFormBinding takes no argument
     * for it, and executeBindings passes it the loading flag.
     */
    public final AppCompatTextView experienceLabel;

    /**
     * Maps the view tree into 16 slots, 0 to 15, which is the highest index in sViewsWithIds plus
     * one.
     */
    public SearchFormBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, null, sViewsWithIds));
    }

    private SearchFormBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Five observed local fields, one for each LiveData registered in executeBindings. Slot
        // mapping: 3 cityInput, 1 jobTitleInput, 7 minSalaryInput, 2 companyNameInput, 0
        // root, 5 expYearSpinner, 6 hintLabel, 4 experienceLabel.
        super(bindingComponent, view, 5,
                (CustomAutoCompleteTextview) bindings[3],
                (CustomAutoCompleteTextview) bindings[1],
                (MaterialButton) bindings[15],
                (ChipGroup) bindings[12],
                (AppCompatEditText) bindings[7],
                (AppCompatEditText) bindings[2],
                (LinearLayout) bindings[0],
                (AppCompatSpinner) bindings[5],
                (AppCompatSpinner) bindings[13],
                (AppCompatSpinner) bindings[11],
                (AppCompatSpinner) bindings[14],
                (TextView) bindings[6],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[8]);
        // mapBindings has already used these tags to place the views, so they are cleared.
        this.cityInput.setTag(null);
        this.jobTitleInput.setTag(null);
        this.minSalaryInput.setTag(null);
        this.companyNameInput.setTag(null);
        this.experienceLabel = (AppCompatTextView) bindings[4];
        this.experienceLabel.setTag(null);
        this.rootLayout.setTag(null);
        this.expYearSpinner.setTag(null);
        this.hintLabel.setTag(null);
        // Stores this binding on the root under the data binding id, so it can be retrieved from
        // the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets bit 128, which every mask in executeBindings includes, so the first pass reads all
        // five LiveData and installs the text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {

            // Any set bit, whether from a field change, a setter or invalidateAll, means
            // executeBindings still has work to do.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Replaces rather than ORs the flags, since 128 alone already makes every branch of
            // executeBindings run.
            this.mDirtyFlags = 128L;
        }
        // requestRebind schedules executeBindings instead of running it here, so several changes
        // made before the next frame share one pass.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration indexes. Slot 0 carries
        // getJobTitleData(), 1 getMinimumSalaryData(), 2 getLocationNameData(), 3
        // getCompanyNameData() and 4 getCityData().
        switch (localFieldId) {
            // Each case casts to MutableLiveData because the slot was registered with that view
            // model getter in executeBindings.
            case 0:
                return onChangeViewModelJobTitleData((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelMinimumSalaryData((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelLocationNameData((MutableLiveData) object, fieldId);
            case 3:
                return onChangeViewModelCompanyNameData((MutableLiveData) object, fieldId);
            case 4:
                return onChangeViewModelCityData((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * LiveData changes arrive with fieldId 0; any other id is ignored and returns false. A change
     * sets bit 1, so in the next pass the outer mask 223 and the jobTitleData mask 193 match, and
     * no other LiveData is re-read.
     */
    private boolean onChangeViewModelJobTitleData(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {

            this.mDirtyFlags |= 1L;
        }
        // Returning true lets ViewDataBinding schedule a rebind for this change; false leaves the
        // views alone.
        return true;
    }

    /**
     * Same as above with bit 2, which makes mask 194 rewrite minSalaryInput.
     */
    private boolean onChangeViewModelMinimumSalaryData(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {

            this.mDirtyFlags |= 2L;
        }
        return true;
    }

    /**
     * Bit 4 matches mask 196, so a locationNameData change refreshes hintLabel only.
     */
    private boolean onChangeViewModelLocationNameData(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {

            this.mDirtyFlags |= 4L;
        }
        return true;
    }

    /**
     * Bit 8 matches mask 200, which rewrites companyNameInput.
     */
    private boolean onChangeViewModelCompanyNameData(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {

            this.mDirtyFlags |= 8L;
        }
        return true;
    }

    /**
     * Bit 16 matches mask 208, which rewrites cityInput.
     */
    private boolean onChangeViewModelCityData(MutableLiveData<String> data, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {

            this.mDirtyFlags |= 16L;
        }
        return true;
    }

    @Override
    public void setLoading(boolean loading) {
        // The field is written before the flag is set under the lock, so a pass that sees bit 32
        // also sees the new value.
        this.loading = loading;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        // Notifies observers of the binding's own loading property before the rebind is requested.
        notifyPropertyChanged(BR.loading);
        // requestRebind merges with any rebind already scheduled.
        super.requestRebind();
    }

    @Override
    public void setViewModel(SearchFormViewModel searchFormViewModel) {
        // A new view model sets bit 64, which every LiveData mask contains (for example 64 & 193 =
        // 64). The next pass therefore re-registers all five slots against the new LiveData
        // instances and drops the old ones.
        this.viewModel = searchFormViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String nameText;
        String titleText;
        String phoneText;
        String emailText;
        String passwordText;
        synchronized (this) {
            // Snapshot and clear happen under the lock; changes that arrive after this point set
            // new bits and schedule another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read into locals once, so the whole pass uses a single view model and a single loading
        // value.
        boolean loading = this.loading;
        SearchFormViewModel searchFormViewModel = this.viewModel;
        // 160 = 128 + 32, so the loading views update on a full invalidate or after setLoading,
        // but not on text changes.
        long loadingFlags = dirtyFlags & 160;
        // 223 = 128 + 64 + 16 + 8 + 4 + 2 + 1, every bit except loading. A pass started only by
        // setLoading skips all LiveData reads.
        if ((dirtyFlags & 223) != 0) {
            // 193 = 128 + 64 + 1. For example, after setViewModel the flags hold 64, and 64 & 193
            // = 64, so jobTitleData is fetched again.
            if ((dirtyFlags & 193) != 0) {
                LiveData jobTitleData = searchFormViewModel != null ? searchFormViewModel.getJobTitleData() : null;
                // Registering slot 0 makes jobTitleData changes call onFieldChange(0, ...);
                // passing null unregisters the previous LiveData.
                updateLiveDataRegistration(0, jobTitleData);
                if (jobTitleData != null) {
                    // getValue can be null before the LiveData is first set, and setText then
                    // receives null.
                    nameText = (String) jobTitleData.getValue();
                } else {
                    nameText = null;
                }
            } else {
                // A skipped slot leaves its text null, but the setText call below uses the same
                // mask, so that null is never written to the view.
                nameText = null;
            }
            // 194 = 128 + 64 + 2, for minimumSalaryData in slot 1.
            if ((dirtyFlags & 194) != 0) {
                LiveData title = searchFormViewModel != null ? searchFormViewModel.getMinimumSalaryData() : null;
                updateLiveDataRegistration(1, title);
                if (title != null) {
                    titleText = (String) title.getValue();
                } else {
                    titleText = null;
                }
            } else {
                titleText = null;
            }
            // 196 = 128 + 64 + 4; this value goes to hintLabel, not to an input.
            if ((dirtyFlags & 196) != 0) {
                LiveData locationNameData = searchFormViewModel != null ? searchFormViewModel.getLocationNameData() : null;
                updateLiveDataRegistration(2, locationNameData);
                if (locationNameData != null) {
                    phoneText = (String) locationNameData.getValue();
                } else {
                    phoneText = null;
                }
            } else {
                phoneText = null;
            }
            // 200 = 128 + 64 + 8; the value goes to companyNameInput.
            if ((dirtyFlags & 200) != 0) {
                LiveData companyNameData = searchFormViewModel != null ? searchFormViewModel.getCompanyNameData() : null;
                updateLiveDataRegistration(3, companyNameData);
                if (companyNameData != null) {
                    passwordText = (String) companyNameData.getValue();
                } else {
                    passwordText = null;
                }
            } else {
                passwordText = null;
            }
            // 208 = 128 + 64 + 16; the value goes to cityInput.
            if ((dirtyFlags & 208) != 0) {
                LiveData cityData = searchFormViewModel != null ? searchFormViewModel.getCityData() : null;
                updateLiveDataRegistration(4, cityData);
                if (cityData != null) {
                    emailText = (String) cityData.getValue();
                } else {
                    emailText = null;
                }
            } else {
                emailText = null;
            }
        } else {
            // With no bit but 32 set, nothing is read from the view model.
            nameText = null;
            titleText = null;
            phoneText = null;
            emailText = null;
            passwordText = null;
        }
        // cityInput shows cityData, and cityListener writes its edits back to the
        // same LiveData.
        if ((dirtyFlags & 208) != 0) {
            // TextViewBindingAdapter.setText skips the write when the text is unchanged, so a
            // value echoed back from cityListener does not reset the field or loop.
            TextViewBindingAdapter.setText(this.cityInput, emailText);
        }
        if ((dirtyFlags & 128) != 0) {
            // Watchers are installed only on a full invalidate. They call the inverse listeners
            // after each text change, so user edits reach the LiveData.
            TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, cityListener);
            TextViewBindingAdapter.setTextWatcher(jobTitleInput, null, null, null, jobTitleListener);
            TextViewBindingAdapter.setTextWatcher(minSalaryInput, null, null, null, minSalaryListener);
            TextViewBindingAdapter.setTextWatcher(companyNameInput, null, null, null, companyNameListener);
        }
        if ((dirtyFlags & 193) != 0) {
            // jobTitleInput shows jobTitleData, and jobTitleListener writes back to it.
            TextViewBindingAdapter.setText(this.jobTitleInput, nameText);
        }
        if ((dirtyFlags & 194) != 0) {
            // minSalaryInput shows minimumSalaryData, and minSalaryListener writes back to it.
            TextViewBindingAdapter.setText(this.minSalaryInput, titleText);
        }
        if ((dirtyFlags & 200) != 0) {
            // companyNameInput shows companyNameData, and companyNameListener writes back to it.
            TextViewBindingAdapter.setText(this.companyNameInput, passwordText);
        }
        if (loadingFlags != 0) {
            // The same loading flag drives both experienceLabel and expYearSpinner.
            CommonUtils.bindState(this.experienceLabel, loading);
            CommonUtils.bindState(this.expYearSpinner, loading);
        }
        if ((dirtyFlags & 196) != 0) {
            // hintLabel shows locationNameData one way only. No listener writes it back.
            CommonUtils.bindText(this.hintLabel, phoneText);
        }
    }


    /**
     * Copies the field's text into cityData. Nothing happens when the view model or its LiveData
     * is null. LiveData.setValue must run on the main thread.
     */
    public InverseBindingListener cityListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(cityInput);
            SearchFormViewModel viewModel = SearchFormBindingImpl.this.viewModel;

            // An edit made before setViewModel is not stored anywhere. Once a view model is set,
            // bit 64 makes the next pass overwrite the field with the LiveData value.
            if (viewModel != null) {
                MutableLiveData<String> cityData = viewModel.getCityData();

                if (cityData != null) {
                    // While slot 4 is observed, setValue calls back into onFieldChange and marks
                    // bit 16. The pass that follows writes the same text back, which setText
                    // ignores.
                    cityData.setValue(textString);
                }
            }
        }
    };

    /**
     * Copies jobTitleInput's text into jobTitleData, with the same null checks.
     */
    public InverseBindingListener jobTitleListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(jobTitleInput);
            SearchFormViewModel viewModel = SearchFormBindingImpl.this.viewModel;

            if (viewModel != null) {
                MutableLiveData<String> jobTitleData = viewModel.getJobTitleData();

                if (jobTitleData != null) {
                    // Changing jobTitleData re-enters onFieldChange for slot 0 in the same way.
                    jobTitleData.setValue(textString);
                }
            }
        }
    };

    /**
     * Copies minSalaryInput's text into minimumSalaryData, with the same null checks.
     */
    public InverseBindingListener minSalaryListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(minSalaryInput);
            SearchFormViewModel viewModel = SearchFormBindingImpl.this.viewModel;

            if (viewModel != null) {
                MutableLiveData<String> minimumSalaryData = viewModel.getMinimumSalaryData();

                if (minimumSalaryData != null) {
                    // Slot 1 is marked in turn, so minSalaryInput is rewritten with its own text
                    // on the next pass.
                    minimumSalaryData.setValue(textString);
                }
            }
        }
    };

    /**
     * Copies companyNameInput's text into companyNameData, with the same null checks.
     */
    public InverseBindingListener companyNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {

            String textString = TextViewBindingAdapter.getTextString(companyNameInput);
            SearchFormViewModel viewModel = SearchFormBindingImpl.this.viewModel;

            if (viewModel != null) {
                MutableLiveData<String> companyNameData = viewModel.getCompanyNameData();

                if (companyNameData != null) {
                    // Slot 3 is marked in turn, which leads to a rewrite of companyNameInput.
                    companyNameData.setValue(textString);
                }
            }
        }
    };
}
