/*
 * Keeps the personal details form in step with a PersonalDetailsViewModel in both directions. Six
 * String LiveData values are each observed in their own slot. Their changes, setModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the
 * bits, then re-registers, reads and writes into its input only each LiveData whose own bit or a
 * model-wide bit is set. Six InverseBindingListeners, attached on a full rebind, copy edits back
 * into the same LiveData. consentPush, gender and isEdit are plain fields, read only on model
 * replacement or full rebind, and they drive the check box, the gender radio buttons and the
 * submit button.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dormedor.BR;
import com.dormedor.R;

import app.viewmodel.PersonalDetailsViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds PersonalDetailsViewModel to the profile form. mDirtyFlags bits: 0x1 phone, 0x2 state, 0x4
 * lastName, 0x8 firstName, 0x10 city and 0x20 dateOfBirth (local fields 0 to 5), 0x40 model
 * replaced, and 0x80 full rebind.
 */
public class ProfileBindingImpl extends ProfileFormBaseBinding {

    /**
     * Maps ids of views with no bound expression to bindings indices 12 to 19. Indices 0 to 11
     * hold the views that executeBindings writes to.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Kept here because the base binding has no fields for these three radio buttons.
     * executeBindings sets their checked state from gender.
     */
    public final androidx.appcompat.widget.AppCompatRadioButton mboundView10;
    public final androidx.appcompat.widget.AppCompatRadioButton mboundView11;
    public final androidx.appcompat.widget.AppCompatRadioButton mboundView12;
    /**
     * Copies cityInput's text into the model's city. It does nothing while the model or
     * that LiveData is null.
     */
    public InverseBindingListener cityListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileBindingImpl.this.cityInput);

            PersonalDetailsViewModel profileViewModel = ProfileBindingImpl.this.model;
            boolean profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
            if (profileViewModelJavaLangObjectNull) {

                MutableLiveData<String> profileViewModelErrorMessage = profileViewModel.getCity();
                boolean profileViewModelErrorMessageJavaLangObjectNull = (profileViewModelErrorMessage) != (null);
                if (profileViewModelErrorMessageJavaLangObjectNull) {
                    // setValue notifies the observer in slot 4, which sets 0x10 and schedules a
                    // rebind that writes the text back to cityInput. LiveData.setValue must run on
                    // the main thread, where text watchers fire.
                    profileViewModelErrorMessage.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies dateOfBirthInput's text into dateOfBirth, with the same null rule as cityListener.
     */
    public InverseBindingListener dateOfBirthListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileBindingImpl.this.dateOfBirthInput);

            PersonalDetailsViewModel profileViewModel = ProfileBindingImpl.this.model;
            boolean profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
            if (profileViewModelJavaLangObjectNull) {

                MutableLiveData<String> profileViewModelSubtitle = profileViewModel.getDateOfBirth();
                boolean profileViewModelSubtitleJavaLangObjectNull = (profileViewModelSubtitle) != (null);
                if (profileViewModelSubtitleJavaLangObjectNull) {
                    // Goes back through slot 5 and bit 0x20, so the rebind writes this text back
                    // to dateOfBirthInput.
                    profileViewModelSubtitle.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies firstNameInput's text into firstName, with the same null rule.
     */
    public InverseBindingListener firstNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileBindingImpl.this.firstNameInput);

            PersonalDetailsViewModel profileViewModel = ProfileBindingImpl.this.model;
            boolean profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
            if (profileViewModelJavaLangObjectNull) {

                MutableLiveData<String> profileViewModelTitle = profileViewModel.getFirstName();
                boolean profileViewModelTitleJavaLangObjectNull = (profileViewModelTitle) != (null);
                if (profileViewModelTitleJavaLangObjectNull) {
                    // Goes back through slot 3 and bit 0x8, ending in firstNameInput.
                    profileViewModelTitle.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies lastNameInput's text into lastName, with the same null rule.
     */
    public InverseBindingListener lastNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileBindingImpl.this.lastNameInput);

            PersonalDetailsViewModel profileViewModel = ProfileBindingImpl.this.model;
            boolean profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
            if (profileViewModelJavaLangObjectNull) {

                MutableLiveData<String> profileViewModelDescription = profileViewModel.getLastName();
                boolean profileViewModelDescriptionJavaLangObjectNull = (profileViewModelDescription) != (null);
                if (profileViewModelDescriptionJavaLangObjectNull) {
                    // Goes back through slot 2 and bit 0x4, ending in lastNameInput.
                    profileViewModelDescription.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies stateInput's text into state, with the same null rule.
     */
    public InverseBindingListener stateListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileBindingImpl.this.stateInput);

            PersonalDetailsViewModel profileViewModel = ProfileBindingImpl.this.model;
            boolean profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
            if (profileViewModelJavaLangObjectNull) {

                MutableLiveData<String> profileViewModelNote = profileViewModel.getState();
                boolean profileViewModelNoteJavaLangObjectNull = (profileViewModelNote) != (null);
                if (profileViewModelNoteJavaLangObjectNull) {
                    // Goes back through slot 1 and bit 0x2, ending in stateInput.
                    profileViewModelNote.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Copies phoneInput's text into phone, with the same null rule.
     */
    public InverseBindingListener phoneListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(ProfileBindingImpl.this.phoneInput);

            PersonalDetailsViewModel profileViewModel = ProfileBindingImpl.this.model;
            boolean profileViewModelJavaLangObjectNull = (profileViewModel) != (null);
            if (profileViewModelJavaLangObjectNull) {

                MutableLiveData<String> profileViewModelHint = profileViewModel.getPhone();
                boolean profileViewModelHintJavaLangObjectNull = (profileViewModelHint) != (null);
                if (profileViewModelHintJavaLangObjectNull) {
                    // Goes back through slot 0 and bit 0x1, ending in phoneInput.
                    profileViewModelHint.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Every access is guarded by synchronized(this). The -1 start marks all bits dirty until the
     * constructor's invalidateAll sets it to 0x80.
     */
    public long mDirtyFlags = -1L;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivProfile, 12);
        sViewsWithIds.put(R.id.ivPickImage, 13);
        sViewsWithIds.put(R.id.txtFirstName, 14);
        sViewsWithIds.put(R.id.txtLastName, 15);
        sViewsWithIds.put(R.id.txtNationality, 16);
        sViewsWithIds.put(R.id.acNationality, 17);
        sViewsWithIds.put(R.id.spCountry, 18);
        sViewsWithIds.put(R.id.rgGender, 19);
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 20 is the size of the bindings array: 0 to 11 for bound views and 12 to 19 for the ids
        // in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, null, sViewsWithIds));
    }

    private ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 must match the slot ids used by updateLiveDataRegistration and onFieldChange.
        // Observing a seventh LiveData would need this count raised, and a new bit as well.
        super(bindingComponent, root, 6
              , (com.obrolio.googlemap.customview.CustomAutoCompleteTextview) bindings[3]
              , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[17]
              , (com.google.android.material.button.MaterialButton) bindings[11]
              , (androidx.appcompat.widget.AppCompatCheckBox) bindings[10]
              , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
              , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
              , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
              , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
              , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
              , (de.hdodenhof.circleimageview.CircleImageView) bindings[12]
              , (android.widget.RadioGroup) bindings[19]
              , (android.widget.LinearLayout) bindings[0]
              , (androidx.appcompat.widget.AppCompatSpinner) bindings[18]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
              );
        // The bound views' tags are cleared once they are found, and setRootTag links the root
        // view to this binding.
        this.cityInput.setTag(null);
        this.submitButton.setTag(null);
        this.checkBox.setTag(null);
        this.dateOfBirthInput.setTag(null);
        this.firstNameInput.setTag(null);
        this.lastNameInput.setTag(null);
        this.stateInput.setTag(null);
        this.phoneInput.setTag(null);
        // mboundView10, 11 and 12 take slots 7, 8 and 9. executeBindings checks them for gender
        // 0, 1 and 2.
        this.mboundView10 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[7];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[8];
        this.mboundView11.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatRadioButton) bindings[9];
        this.mboundView12.setTag(null);
        this.container.setTag(null);
        setRootTag(root);

        // Queues the first full pass, so every field is read and every text watcher attached once
        // a rebind runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id picks the handler and thus the bit to set. An id that was never registered
        // returns false and triggers nothing.
        switch (localFieldId) {
            case 0: {
                return onChangeModelHint((MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 1: {
                return onChangeModelNote((MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 2: {
                return onChangeModelDescription((MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 3: {
                return onChangeModelTitle((MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 4: {
                return onChangeModelErrorMessage((MutableLiveData<java.lang.String>) object, fieldId);
            }
            case 5: {
                return onChangeModelSubtitle((MutableLiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeModelHint(MutableLiveData<java.lang.String> ModelHint, int fieldId) {
        // Like the five handlers below, this reacts only to fieldId 0, a whole-value change, and
        // sets its slot's bit (0x1 for phone). Returning true asks ViewDataBinding for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelNote(MutableLiveData<java.lang.String> ModelNote, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelDescription(MutableLiveData<java.lang.String> ModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelTitle(MutableLiveData<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelErrorMessage(MutableLiveData<java.lang.String> ModelErrorMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModelSubtitle(MutableLiveData<java.lang.String> ModelSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags in one locked step means a change reported during the
        // rest of this pass sets fresh bits and gets its own rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelHint = null;
        boolean modelVisible = false;
        java.lang.Integer modelMinCount = null;
        java.lang.String modelNote = null;
        java.lang.String modelDescription = null;
        java.lang.String modelTitle = null;
        boolean modelLoading = false;
        java.lang.String modelErrorMessage = null;
        java.lang.String modelSubtitleI = null;
        int modelLoadingVisibility = 0;
        java.lang.String modelLoadingButtonText = null;
        boolean modelMinCountIs0 = false;
        boolean modelMinCountIs1 = false;
        boolean modelMinCountIs2 = false;
        int modelMinCountValue = 0;

        // Read once into a local, so the whole pass works on one model even if setModel runs
        // meanwhile.
        PersonalDetailsViewModel profileViewModel = model;
        // 0xff covers every bit from phone (0x1) up to full rebind (0x80), so any pending change
        // enters this block.
        boolean dirtyFlagsAndVAL = (dirtyFlags & 0xffL) != 0L;
        if (dirtyFlagsAndVAL) {


            // 0xc0 means the model was replaced or a full rebind was requested. consentPush, gender
            // and isEdit are plain fields, not LiveData, so only these two bits reread them.
            boolean dirtyFlagsAndVAL5 = (dirtyFlags & 0xc0L) != 0L;
            if (dirtyFlagsAndVAL5) {


                if (profileViewModel != null) {

                    modelVisible = profileViewModel.consentPush;

                    // gender is an Integer and may be null, so it is unboxed below instead of
                    // compared directly.
                    modelMinCount = profileViewModel.gender;

                    modelLoading = profileViewModel.isEdit;


                }

                if ((dirtyFlags & 0xc0L) != 0L) {

                    if (modelLoading) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                    }
                }

                // A null gender unboxes to 0, which checks mboundView10. gender 2 checks only
                // mboundView12, and 5 checks none of the three.
                modelMinCountValue = ViewDataBinding.safeUnbox(modelMinCount);

                // The check box shows only while loading.
                if (modelLoading) {

                    modelLoadingVisibility = View.VISIBLE;
                }
                else {

                    modelLoadingVisibility = View.GONE;
                }

                // Edit mode labels the button btn_update, and otherwise btn_next. The string is
                // read from the button's resources.
                if (modelLoading) {
                    modelLoadingButtonText = submitButton.getResources().getString(R.string.btn_update);
                }
                else {
                    modelLoadingButtonText = submitButton.getResources().getString(R.string.btn_next);
                }

                modelMinCountIs1 = modelMinCountValue == (1);

                modelMinCountIs2 = modelMinCountValue == (2);

                modelMinCountIs0 = modelMinCountValue == (0);
            }

            // 0xc1 is the phone bit plus model replaced or full rebind. The later LiveData blocks
            // follow the same pattern with 0xc2, 0xc4, 0xc8, 0xd0 and 0xe0.
            boolean dirtyFlagsAndVAL1 = (dirtyFlags & 0xc1L) != 0L;
            if (dirtyFlagsAndVAL1) {


                LiveData<String> profileViewModelHint = null;
                if (profileViewModel != null) {

                    profileViewModelHint = profileViewModel.getPhone();
                }
                // Points local field 0 at the current phone LiveData, so later phone changes come
                // back through onFieldChange as id 0.
                updateLiveDataRegistration(0, profileViewModelHint);


                // getValue may be null before the phone LiveData is set, and phoneInput then
                // receives null text.
                if (profileViewModelHint != null) {

                    modelHint = profileViewModelHint.getValue();
                }
            }

            boolean dirtyFlagsAndVAL2 = (dirtyFlags & 0xc2L) != 0L;
            if (dirtyFlagsAndVAL2) {


                LiveData<String> profileViewModelNote = null;
                if (profileViewModel != null) {

                    profileViewModelNote = profileViewModel.getState();
                }
                // Same pattern for state in slot 1. With no model the argument is null, and slot 1
                // no longer observes the old model's state.
                updateLiveDataRegistration(1, profileViewModelNote);


                if (profileViewModelNote != null) {

                    modelNote = profileViewModelNote.getValue();
                }
            }

            boolean dirtyFlagsAndVAL3 = (dirtyFlags & 0xc4L) != 0L;
            if (dirtyFlagsAndVAL3) {


                LiveData<String> profileViewModelDescription = null;
                if (profileViewModel != null) {

                    profileViewModelDescription = profileViewModel.getLastName();
                }
                // lastName takes slot 2, so its changes return through onFieldChange as id 2 and
                // set 0x4.
                updateLiveDataRegistration(2, profileViewModelDescription);


                if (profileViewModelDescription != null) {

                    modelDescription = profileViewModelDescription.getValue();
                }
            }

            boolean dirtyFlagsAndVAL4 = (dirtyFlags & 0xc8L) != 0L;
            if (dirtyFlagsAndVAL4) {


                LiveData<String> profileViewModelTitle = null;
                if (profileViewModel != null) {

                    profileViewModelTitle = profileViewModel.getFirstName();
                }
                // firstName takes slot 3, so its changes set 0x8.
                updateLiveDataRegistration(3, profileViewModelTitle);


                if (profileViewModelTitle != null) {

                    modelTitle = profileViewModelTitle.getValue();
                }
            }

            boolean dirtyFlagsAndVAL6 = (dirtyFlags & 0xd0L) != 0L;
            if (dirtyFlagsAndVAL6) {


                LiveData<String> profileViewModelErrorMessage = null;
                if (profileViewModel != null) {

                    profileViewModelErrorMessage = profileViewModel.getCity();
                }
                // city takes slot 4, so its changes set 0x10.
                updateLiveDataRegistration(4, profileViewModelErrorMessage);


                if (profileViewModelErrorMessage != null) {

                    modelErrorMessage = profileViewModelErrorMessage.getValue();
                }
            }

            boolean dirtyFlagsAndVAL7 = (dirtyFlags & 0xe0L) != 0L;
            if (dirtyFlagsAndVAL7) {


                LiveData<String> profileViewModelSubtitle = null;
                if (profileViewModel != null) {

                    profileViewModelSubtitle = profileViewModel.getDateOfBirth();
                }
                // dateOfBirth takes slot 5, so its changes set 0x20.
                updateLiveDataRegistration(5, profileViewModelSubtitle);


                if (profileViewModelSubtitle != null) {

                    modelSubtitleI = profileViewModelSubtitle.getValue();
                }
            }
        }

        // city is written to cityInput, the same view whose listener writes back into
        // city.
        if ((dirtyFlags & 0xd0L) != 0L) {


            TextViewBindingAdapter.setText(this.cityInput, modelErrorMessage);
        }

        // 0x80 is only set by invalidateAll, so the text watchers are attached on a full rebind.
        if ((dirtyFlags & 0x80L) != 0L) {
            // Null before, on and after callbacks leave only each listener, which is called
            // whenever that input's text changes.
            TextViewBindingAdapter.setTextWatcher(cityInput, null, null, null, cityListener);

            TextViewBindingAdapter.setTextWatcher(dateOfBirthInput, null, null, null, dateOfBirthListener);

            TextViewBindingAdapter.setTextWatcher(firstNameInput, null, null, null, firstNameListener);

            TextViewBindingAdapter.setTextWatcher(lastNameInput, null, null, null, lastNameListener);

            TextViewBindingAdapter.setTextWatcher(stateInput, null, null, null, stateListener);

            TextViewBindingAdapter.setTextWatcher(phoneInput, null, null, null, phoneListener);
        }

        // Only the model-wide bits reach this block. A change to consentPush, gender or isEdit
        // therefore shows on the button, the check box and the radio buttons only after setModel
        // or invalidateAll.
        if ((dirtyFlags & 0xc0L) != 0L) {


            TextViewBindingAdapter.setText(this.submitButton, modelLoadingButtonText);

            // consentPush sets the checked state, while isEdit decides whether the check box is
            // visible at all.
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelVisible);


            this.checkBox.setVisibility(modelLoadingVisibility);


            // Each radio button is set on its own. The three values come from one gender number,
            // so at most one of them is true.
            CompoundButtonBindingAdapter.setChecked(this.mboundView10, modelMinCountIs0);

            CompoundButtonBindingAdapter.setChecked(this.mboundView11, modelMinCountIs1);

            CompoundButtonBindingAdapter.setChecked(this.mboundView12, modelMinCountIs2);
        }

        // dateOfBirth goes to dateOfBirthInput. Each text below goes to the view whose listener writes
        // it back.
        if ((dirtyFlags & 0xe0L) != 0L) {


            TextViewBindingAdapter.setText(this.dateOfBirthInput, modelSubtitleI);
        }

        // 0xc8 is firstName's 0x8 plus the model-wide bits. A phone-only change (0x1) skips this
        // write and leaves firstNameInput as typed.
        if ((dirtyFlags & 0xc8L) != 0L) {


            TextViewBindingAdapter.setText(this.firstNameInput, modelTitle);
        }

        // 0xc4 is lastName's 0x4 plus the model-wide bits.
        if ((dirtyFlags & 0xc4L) != 0L) {


            TextViewBindingAdapter.setText(this.lastNameInput, modelDescription);
        }

        // 0xc2 is state's 0x2 plus the model-wide bits.
        if ((dirtyFlags & 0xc2L) != 0L) {


            TextViewBindingAdapter.setText(this.stateInput, modelNote);
        }

        // 0xc1 is phone's 0x1 plus the model-wide bits, so phoneInput is rewritten on its own
        // change or on any model-wide pass.
        if ((dirtyFlags & 0xc1L) != 0L) {


            TextViewBindingAdapter.setText(this.phoneInput, modelHint);
        }

    }

    @Override
    public void setModel(PersonalDetailsViewModel Model) {

        // Stored before the flag is set, so a rebind that is already scheduled still reads the new
        // model.
        this.model = Model;
        synchronized (this) {

            mDirtyFlags |= 0x40L;
        }
        // Observers of BR.viewModel are notified, and requestRebind then schedules executeBindings
        // with bit 0x40.
        notifyPropertyChanged(BR.viewModel);

        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Assigned rather than OR-ed, so pending bits are replaced by 0x80. That loses
            // nothing, because every mask executeBindings tests (0xff, 0xc0, 0xc1 to 0xe0 and
            // 0x80) includes 0x80.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

}
