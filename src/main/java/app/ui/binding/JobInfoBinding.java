/*
 * Binds the job-info form to ProfessionalDetailsViewModel. Six LiveData values flow into the
 * views, three edit texts write back through inverse listeners, and five option labels route
 * clicks to the view model's select methods through ActionClickListener. Setters and LiveData
 * change callbacks only OR bits into dirtyFlags under the instance lock and request a rebind.
 * executeBindings later takes and clears the flags, re-reads only the values whose bits are set,
 * re-registers each LiveData in its slot, and pushes the results into the views. Bits 128 (new
 * view model) and 256 (full invalidation) are in every view-model mask, so either refreshes all
 * view-model-driven views.
 */
package app.ui.binding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.dormedor.BR;
import com.dormedor.R;

import app.utils.CommonUtils;
import app.actions.ActionClickListener;
import app.viewmodel.ProfessionalDetailsViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * dirtyFlags bits: 1 job type, 2 key skills, 4 job duration, 8 minimum salary, 16 location name,
 * 32 intro text (each matching its LiveData slot 0 to 5), 64 loading, 128 view model, 256 full
 * invalidation.
 */
public class JobInfoBinding extends  BaseJobInfoBinding  implements ActionClickListener.ActionHandler  {

    /**
     * Maps the ids of views with no binding expression to slots 13 to 26 of the array mapBindings
     * fills. Slots 0 to 12 hold the bound views.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.spExpYear, 13);
        viewIdMap.put(R.id.spExpMonth, 14);
        viewIdMap.put(R.id.clAttachCV, 15);
        viewIdMap.put(R.id.ivAttachCV, 16);
        viewIdMap.put(R.id.tvAttachCV, 17);
        viewIdMap.put(R.id.tvAttachCVDesc, 18);
        viewIdMap.put(R.id.llAttachedCV, 19);
        viewIdMap.put(R.id.tvAttachedCV, 20);
        viewIdMap.put(R.id.ivRemoveCV, 21);
        viewIdMap.put(R.id.cvProgress, 22);
        viewIdMap.put(R.id.tvOR, 23);
        viewIdMap.put(R.id.cgIndustry, 24);
        viewIdMap.put(R.id.cgJobTitle, 25);
        viewIdMap.put(R.id.spSalaryBase, 26);
    }

    /**
     * Setters and change callbacks change this only inside synchronized(this). executeBindings and
     * hasPendingBindings read it under the same lock.
     */
    public long dirtyFlags;
    /**
     * Selectable labels. The first three are selected from job type and the last two from job
     * duration.
     */
    public final AppCompatTextView fullTimeOption;
    public final AppCompatTextView partTimeOption;
    public final AppCompatTextView contractOption;
    public final AppCompatTextView permanentOption;
    public final AppCompatTextView temporaryOption;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock. A change that arrives during the pass
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copies both fields once, so the whole pass works from one view model and one loading
        // value even if a setter runs meanwhile.
        boolean loading = this.loading;
        ProfessionalDetailsViewModel viewModel = this.viewModel;
        boolean temporarySelected;
        boolean fullTimeSelected;
        boolean partTimeSelected;
        boolean contractSelected;
        String keySkills;
        boolean permanentSelected;
        String minSalary;
        String locationName;
        String buttonText;
        String introText;
        // 447 covers every view-model-related bit (1 to 32, 128, 256) but not loading (64), which
        // needs no view-model reads. For example, after only setLoading the flags are 64, this
        // test fails, and every value keeps its default.
        if ((447 & dirtyFlags) != 0) {
            // 385 = 256 + 128 + 1, so job type is re-read on full invalidation, a new view model,
            // or a job type change.
            if ((dirtyFlags & 385) != 0) {
                // read viewModel.getJobType()
                LiveData progressData;
                if (viewModel != null) {
                    progressData = viewModel.getJobType();
                } else {
                    progressData = null;
                }
                // Re-registering slot 0 moves the observer to the current LiveData, or drops it
                // when null. A replaced view model's old LiveData then no longer sets bit 1.
                this.updateLiveDataRegistration(0, progressData);
                // safeUnbox turns a null LiveData or a null value into 0, so missing progress
                // selects fullTimeOption through fullTimeSelected.
                int progressValue = ViewDataBinding.safeUnbox(
                        progressData != null ? (Integer) progressData.getValue() : null);
                // Example: value 2 sets only contractSelected. A value such as 3 leaves all three
                // labels unselected.
                partTimeSelected = progressValue == 1;
                contractSelected = progressValue == 2;
                fullTimeSelected = progressValue == 0;
            } else {
                fullTimeSelected = false;
                partTimeSelected = false;
                contractSelected = false;
            }
            // 386 = 256 + 128 + 2: key skills text, registered in slot 1.
            if ((dirtyFlags & 386) != 0) {
                LiveData addressLiveData;
                if (viewModel != null) {
                    addressLiveData = viewModel.getKeySkills();
                } else {
                    addressLiveData = null;
                }
                this.updateLiveDataRegistration(1, addressLiveData);
                if (addressLiveData != null) {
                    // A null LiveData value stays null and is passed to setText as null.
                    keySkills = (String) addressLiveData.getValue();
                } else {
                    keySkills = null;
                }
            } else {
                keySkills = null;
            }
            if ((dirtyFlags & 388) != 0) {
                // read viewModel.getJobDuration()
                LiveData statusData;
                if (viewModel != null) {
                    statusData = viewModel.getJobDuration();
                } else {
                    statusData = null;
                }
                // Slot 2, so a change to this LiveData sets bit 4 through onChangeVMstatus.
                this.updateLiveDataRegistration(2, statusData);
                // As with progress, a missing status reads as 0 and selects permanentOption; values
                // other than 0 and 1 select neither label.
                int statusValue = ViewDataBinding.safeUnbox(
                        statusData != null ? (Integer) statusData.getValue() : null);
                permanentSelected = statusValue == 0;
                temporarySelected = statusValue == 1;
            } else {
                permanentSelected = false;
                temporarySelected = false;
            }
            // 392 = 256 + 128 + 8: minimum salary, registered in slot 3.
            if ((dirtyFlags & 392) != 0) {
                LiveData bioLiveData;
                if (viewModel != null) {
                    bioLiveData = viewModel.getMinimumSalary();
                } else {
                    bioLiveData = null;
                }
                this.updateLiveDataRegistration(3, bioLiveData);
                if (bioLiveData != null) {
                    minSalary = (String) bioLiveData.getValue();
                } else {
                    minSalary = null;
                }
            } else {
                minSalary = null;
            }
            // 400 = 256 + 128 + 16: location name, registered in slot 4.
            if ((dirtyFlags & 400) != 0) {
                LiveData nameLiveData;
                if (viewModel != null) {
                    nameLiveData = viewModel.getLocationName();
                } else {
                    nameLiveData = null;
                }
                this.updateLiveDataRegistration(4, nameLiveData);
                if (nameLiveData != null) {
                    locationName = (String) nameLiveData.getValue();
                } else {
                    locationName = null;
                }
            } else {
                locationName = null;
            }
            // The button text depends only on isEdit, a plain field rather than LiveData. It is
            // read again only on a new view model or full invalidation, so changing isEdit alone
            // does not relabel the button until setViewModel or invalidateAll runs.
            long buttonFlags = dirtyFlags & 384;
            if (buttonFlags != 0) {
                boolean uploading;
                if (viewModel != null) {
                    uploading = viewModel.isEdit;
                } else {
                    uploading = false;
                }
                if (buttonFlags != 0) {
                    // Records in the local copy which branch was taken: 1024 when isEdit is true,
                    // 512 when it is false.
                    dirtyFlags |= uploading ? 1024 : 512;
                }
                Resources resources;
                int buttonTextRes;
                // When isEdit is true the button shows btn_update. When it is false, or there is
                // no view model, it shows btn_next.
                if (uploading) {
                    resources = this.nextButton.getResources();
                    buttonTextRes = R.string.btn_update;
                } else {
                    resources = this.nextButton.getResources();
                    buttonTextRes = R.string.btn_next;
                }
                buttonText = resources.getString(buttonTextRes);
            } else {
                buttonText = null;
            }
            // 416 = 256 + 128 + 32: intro text, registered in slot 5.
            if ((dirtyFlags & 416) != 0) {
                LiveData emailLiveData;
                if (viewModel != null) {
                    emailLiveData = viewModel.getIntroText();
                } else {
                    emailLiveData = null;
                }
                this.updateLiveDataRegistration(5, emailLiveData);
                if (emailLiveData != null) {
                    introText = (String) emailLiveData.getValue();
                } else {
                    introText = null;
                }
            } else {
                introText = null;
            }
        } else {
            // No view-model bit is set, so every value keeps its default. Each view update below
            // that uses these values is skipped by its own mask.
            introText = null;
            fullTimeSelected = false;
            partTimeSelected = false;
            keySkills = null;
            minSalary = null;
            permanentSelected = false;
            temporarySelected = false;
            locationName = null;
            buttonText = null;
            contractSelected = false;
        }
        // Each view update uses the same mask its value was computed under. A default null or
        // false is therefore never written over live data.
        if ((dirtyFlags & 384) != 0) {
            TextViewBindingAdapter.setText(this.nextButton, buttonText);
        }
        if ((416 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.introInput, introText);
        }
        // The text watchers and click listeners are attached only on full invalidation, once per
        // invalidateAll rather than on every value change.
        if ((256 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.introInput, null, null, null, this.introChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.minSalaryInput, null, null, null, this.minSalaryChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.keySkillsInput, null, null, null, this.keySkillsChangedListener);
            // Action types: fullTimeOption 1 selectFullTime, partTimeOption 2 selectPartTime,
            // contractOption 3 selectContract, permanentOption 4 selectPermanent, temporaryOption 5
            // selectTemporary.
            this.fullTimeOption.setOnClickListener(this.fullTimeClickListener);
            this.partTimeOption.setOnClickListener(this.partTimeClickListener);
            this.contractOption.setOnClickListener(this.contractClickListener);
            this.permanentOption.setOnClickListener(this.permanentClickListener);
            this.temporaryOption.setOnClickListener(this.temporaryClickListener);
        }
        if ((392 & dirtyFlags) != 0) {
            // minSalaryInput shows bio and keySkillsInput shows address; the inverse listeners
            // below write back to those same LiveData.
            TextViewBindingAdapter.setText(this.minSalaryInput, minSalary);
        }
        if ((386 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.keySkillsInput, keySkills);
        }
        // 320 = 256 + 64: the loading flag is applied on full invalidation or after setLoading,
        // independent of the view model.
        if ((320 & dirtyFlags) != 0) {
            CommonUtils.bindVisibility(this.contentLayout, loading);
            CommonUtils.bindVisibility(this.titleText, loading);
        }
        // 385 matches the job type read, so the three selections are recomputed together and
        // exactly one of them is set when the value is 0, 1 or 2.
        if ((385 & dirtyFlags) != 0) {
            CommonUtils.bindSelection(this.fullTimeOption, fullTimeSelected);
            CommonUtils.bindSelection(this.partTimeOption, partTimeSelected);
            CommonUtils.bindSelection(this.contractOption, contractSelected);
        }
        if ((388 & dirtyFlags) != 0) {
            CommonUtils.bindSelection(this.permanentOption, permanentSelected);
            CommonUtils.bindSelection(this.temporaryOption, temporarySelected);
        }
        if ((dirtyFlags & 400) != 0) {
            // locationText shows the name LiveData.
            CommonUtils.bindText(this.locationText, locationName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit remains set, that is, between a setter or change callback and
        // the next executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags rather than ORing them. Every mask in executeBindings contains
            // 256, so the next pass re-reads and rewrites every view and reattaches the listeners.
            dirtyFlags = 256;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These slot numbers match the updateLiveDataRegistration calls: 0 job type, 1 key skills,
        // 2 job duration, 3 minimum salary, 4 location name, 5 intro text. Any other id returns
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeVMprogress((MutableLiveData) object, fieldId);
            case 1:
                return onChangeVMaddress((MutableLiveData) object, fieldId);
            case 2:
                return onChangeVMstatus((MutableLiveData) object, fieldId);
            case 3:
                return onChangeVMbio((MutableLiveData) object, fieldId);
            case 4:
                return onChangeVMname((MutableLiveData) object, fieldId);
            case 5:
                return onChangeVMemail((MutableLiveData) object, fieldId);
        }
        return false;

    }

    @Override
    public boolean onClick(ActionClickListener listener) {
        // Returns true only for a null listener. Every handled action returns false, and so does
        // an unknown action type, which does nothing.
        boolean empty = false;
        if (listener == null) empty = true;
        if (empty) return empty;

        // The action type is the number each ActionClickListener received in the constructor.
        switch (listener.getActionType()) {

            case 1: {
                // Reading the field into a local once means the null check and the call use the
                // same view model.
                ProfessionalDetailsViewModel viewModel11 = this.viewModel;
                if (viewModel11 != null) {
                    viewModel11.selectFullTime(listener);
                }
                return empty;
            }
            case 2: {
                ProfessionalDetailsViewModel viewModel2 = viewModel;
                if (viewModel2 != null) {
                    viewModel2.selectPartTime(listener);
                }
                return empty;
            }
            case 3: {
                ProfessionalDetailsViewModel viewModel3 = this.viewModel;
                if (viewModel3 != null) {
                    viewModel3.selectContract(listener);
                }
                return empty;
            }
            case 4: {
                ProfessionalDetailsViewModel viewModel4 = this.viewModel;
                if (viewModel4 != null) {
                    viewModel4.selectPermanent(listener);
                }
                return empty;
            }
            case 5: {
                ProfessionalDetailsViewModel viewModel5 = this.viewModel;
                if (viewModel5 != null) {
                    viewModel5.selectTemporary(listener);
                }
                return empty;

            }
        }
        return empty;
    }

    /**
     * Only fieldId 0 sets the job type bit and returns true. Any other id returns false and
     * schedules nothing.
     */
    private boolean onChangeVMprogress(MutableLiveData mprogress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    /**
     * Same pattern for slot 1: fieldId 0 sets bit 2.
     */
    private boolean onChangeVMaddress(MutableLiveData mAddress, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    /**
     * Same pattern for slot 2: fieldId 0 sets bit 4.
     */
    private boolean onChangeVMstatus(MutableLiveData mStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Same pattern for slot 3: fieldId 0 sets bit 8.
     */
    private boolean onChangeVMbio(MutableLiveData mBio, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    /**
     * Same pattern for slot 4: fieldId 0 sets bit 16.
     */
    private boolean onChangeVMname(MutableLiveData mName, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x10;
        }
        return true;
    }

    /**
     * Same pattern for slot 5: fieldId 0 sets bit 32.
     */
    private boolean onChangeVMemail(MutableLiveData mEmail, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x20;
        }
        return true;
    }

    @Override
    public void setLoading(boolean loading) {
        // The field is assigned before the bit is set, so the pass that sees bit 64 reads the new
        // value.
        this.loading = loading;
        synchronized (this) {
            dirtyFlags |= 64;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ProfessionalDetailsViewModel viewModel) {
        // Bit 128 is in every view-model mask. The next pass therefore re-reads all six LiveData
        // from the new model and moves all six registrations to it.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 128;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public JobInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 27 slots: 0 to 12 for the bound views, 13 to 26 for the ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, null, viewIdMap));
    }

    private JobInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six local fields, one per LiveData slot. Slot mapping: nextButton 12, introInput 8,
        // minSalaryInput 11, keySkillsInput 9, contentLayout 7, rootLayout 0, locationText 10,
        // titleText 6. spExpMonth is slot 14 and spExpYear is slot 13, as in viewIdMap.
        super(bindingComponent, root, 6,
                (MaterialButton) bindings[12],
                (ChipGroup) bindings[24],
                (ChipGroup) bindings[25],
                (ConstraintLayout) bindings[15],
                (ProgressBar) bindings[22],
                (AppCompatEditText) bindings[8],
                (AppCompatEditText) bindings[11],
                (AppCompatEditText) bindings[9],
                (AppCompatImageView) bindings[16],
                (AppCompatImageView) bindings[21],
                (ConstraintLayout) bindings[19],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[0],
                (AppCompatSpinner) bindings[14],
                (AppCompatSpinner) bindings[13],
                (AppCompatSpinner) bindings[26],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[23]);
        // Set to all ones here, but invalidateAll at the end of the constructor overwrites it with
        // 256.
        this.dirtyFlags = -1;
        // Once mapBindings has placed the bound views in the array, their tags are cleared.
        this.nextButton.setTag((Object) null);
        this.introInput.setTag((Object) null);
        this.minSalaryInput.setTag((Object) null);
        this.keySkillsInput.setTag((Object) null);
        this.contentLayout.setTag((Object) null);
        this.fullTimeOption = ((AppCompatTextView) bindings[1]);
        this.fullTimeOption.setTag((Object) null);
        this.partTimeOption = ((AppCompatTextView) bindings[2]);
        this.partTimeOption.setTag((Object) null);
        this.contractOption = ((AppCompatTextView) bindings[3]);
        this.contractOption.setTag((Object) null);
        this.permanentOption = ((AppCompatTextView) bindings[4]);
        this.permanentOption.setTag((Object) null);
        this.temporaryOption = ((AppCompatTextView) bindings[5]);
        this.temporaryOption.setTag((Object) null);
        this.rootLayout.setTag((Object) null);
        this.locationText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        // Stores this binding on the root view under the data-binding tag id, so it can be found
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each listener carries its action type back to onClick. All five must exist before
        // invalidateAll below, because the first full pass attaches them.
        this.partTimeClickListener = new ActionClickListener(this, 2);
        this.temporaryClickListener = new ActionClickListener(this, 5);
        this.fullTimeClickListener = new ActionClickListener(this, 1);
        this.permanentClickListener = new ActionClickListener(this, 4);
        this.contractClickListener = new ActionClickListener(this, 3);
        // Schedules the first full bind pass.
        this.invalidateAll();
    }

    /**
     * Writes introInput text into getIntroText(). Nothing is stored while the view model or its
     * LiveData is null.
     */
    public InverseBindingListener introChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit of introInput. Setting the LiveData makes its slot 5 observer
            // set bit 32, which schedules a pass that writes the value back to introInput.
            String text = TextViewBindingAdapter.getTextString(JobInfoBinding.this.introInput);
            ProfessionalDetailsViewModel viewModel = JobInfoBinding.this.viewModel;
            boolean hasViewModel = viewModel != null;
            if (hasViewModel) {
                MutableLiveData<String> profileEmail = viewModel.getIntroText();
                boolean hasEmail = profileEmail != null;
                if (hasEmail) {
                    profileEmail.setValue(text);
                }
            }
        }
    };

    /**
     * minSalaryInput text goes into bio.
     */
    public InverseBindingListener minSalaryChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for minimum salary: a stored value sets bit 8 through slot 3.
            String text = TextViewBindingAdapter.getTextString(JobInfoBinding.this.minSalaryInput);
            ProfessionalDetailsViewModel viewModel = JobInfoBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> bioData = viewModel.getMinimumSalary();
                if (bioData != null) {
                    bioData.setValue(text);
                }
            }
        }
    };

    /**
     * keySkillsInput text goes into address.
     */
    public InverseBindingListener keySkillsChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for key skills: a stored value sets bit 2 through slot 1.
            String text =  TextViewBindingAdapter.getTextString(JobInfoBinding.this.keySkillsInput);
            ProfessionalDetailsViewModel viewModel = JobInfoBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> addressData = viewModel.getKeySkills();
                if (addressData != null) {
                    addressData.setValue(text);
                }
            }
        }
    };

    /**
     * Assigned in the constructor and attached to the five option labels during the first full
     * bind pass.
     */
    public final View.OnClickListener partTimeClickListener;
    public final View.OnClickListener fullTimeClickListener;
    public final View.OnClickListener contractClickListener;
    public final View.OnClickListener permanentClickListener;
    public final View.OnClickListener temporaryClickListener;

}
