/*
 * Keeps the distance preferences views in step with a PreferencesViewModel in both directions.
 * setViewModel, invalidateAll and addressData changes reported through onFieldChange each set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and writes only the views each bit covers. addressData is shown in locationInput, and
 * locationListener, attached on a full rebind, copies the user's edits back into it. radius and
 * the three flags are plain fields, so they reach the seek bar, check boxes and button only when
 * the model is replaced or everything is rebound.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dormedor.BR;
import com.dormedor.R;

import app.viewmodel.PreferencesViewModel;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds PreferencesViewModel. mDirtyFlags bits: 0x1 addressData LiveData, 0x2 view model replaced,
 * 0x4 full rebind.
 */
public class DistanceBindingImpl extends DistanceBinding {

    /**
     * Maps each view id that has no bound expression to its index in the bindings array that
     * mapBindings fills. Indices 0 to 5 hold the bound views handed to the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Copies locationInput's text into addressData. It does nothing while the view model or
     * that LiveData is null.
     */
    public InverseBindingListener locationListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg_0 = TextViewBindingAdapter.getTextString(DistanceBindingImpl.this.locationInput);

            PreferencesViewModel userProfileViewModel = DistanceBindingImpl.this.viewModel;
            boolean userProfileViewModelJavaLangObjectNull = (userProfileViewModel) != (null);
            if (userProfileViewModelJavaLangObjectNull) {

                MutableLiveData<String> userProfileViewModelProfileData = userProfileViewModel.getAddressData();
                boolean userProfileViewModelProfileDataJavaLangObjectNull = (userProfileViewModelProfileData) != (null);
                if (userProfileViewModelProfileDataJavaLangObjectNull) {
                    // setValue notifies the observer registered in slot 0, which sets 0x1 and
                    // schedules a rebind that writes this text back to locationInput.
                    // LiveData.setValue must run on the main thread, where text watchers fire.
                    userProfileViewModelProfileData.setValue((callbackArg_0));
                }
            }
        }
    };
    /**
     * Every access is guarded by synchronized(this). The -1 start marks all bits dirty, and the
     * constructor's invalidateAll then replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvPickYourLocation, 6);
        sViewsWithIds.put(R.id.tvDistance, 7);
        sViewsWithIds.put(R.id.tvDistanceValue, 8);
        sViewsWithIds.put(R.id.tvStartDistance, 9);
        sViewsWithIds.put(R.id.tvEndDistance, 10);
        sViewsWithIds.put(R.id.tvDistanceNote, 11);
        sViewsWithIds.put(R.id.tvDescription, 12);
    }

    public DistanceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the size of the bindings array: slots 0 to 5 for the bound views and 6 to 12 for
        // the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private DistanceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: addressData is the only observed LiveData, handled as slot 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
              , (com.google.android.material.button.MaterialButton) bindings[5]
              , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
              , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
              , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
              , (android.widget.LinearLayout) bindings[0]
              , (androidx.appcompat.widget.AppCompatSeekBar) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
              );
        // The bound views' tags are cleared once they are found, and setRootTag links the root
        // view to this binding.
        this.submitButton.setTag(null);
        this.newsletterCheckBox.setTag(null);
        this.notificationCheckBox.setTag(null);
        this.locationInput.setTag(null);
        this.container.setTag(null);
        this.seekBar.setTag(null);
        setRootTag(root);

        // Queues the first full pass, so the views reflect the model as soon as one is set and
        // bound.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, including the 0x4 from the constructor, so a check
        // before the first executeBindings reports pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other id returns false and causes no rebind.
        switch (localFieldId) {
            case 0: {
                // The object is the LiveData registered in slot 0 by executeBindings, which is why
                // the unchecked cast holds.
                return onChangeViewModelProfileData((MutableLiveData<java.lang.String>) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeViewModelProfileData(MutableLiveData<java.lang.String> ViewModelProfileData, int fieldId) {
        // Only a whole-value change (fieldId 0) marks addressData dirty and asks for a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Reading and clearing the flags in one locked step means a change reported during the
        // rest of this pass sets fresh bits and gets its own rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsVerified = false;
        java.lang.String viewModelProfileData = null;
        boolean viewModelIsEditing = false;
        int viewModelPageSizeInt5 = 0;
        boolean viewModelIsLoading = false;
        int viewModelPageSize = 0;
        java.lang.String viewModelLoadingButtonText = null;

        // Read once into a local, so the whole pass works on one model even if setViewModel runs
        // meanwhile.
        PreferencesViewModel userProfileViewModel = viewModel;
        // 0x7 covers all three bits. 0x6 below means view model replaced or full rebind, the only
        // times radius and the booleans are reread, since they are plain fields.
        boolean dirtyFlagsAndVAL = (dirtyFlags & 0x7L) != 0L;
        if (dirtyFlagsAndVAL) {


            boolean dirtyFlagsAndVAL2 = (dirtyFlags & 0x6L) != 0L;
            if (dirtyFlagsAndVAL2) {


                if (userProfileViewModel != null) {

                    // radius is divided by 5 below, so 25 gives progress 5 and 27 also gives 5,
                    // because integer division drops the remainder. With a null model, all four
                    // values keep their false or 0 defaults, and the views are reset to them.
                    viewModelPageSize = userProfileViewModel.radius;

                    viewModelIsEditing = userProfileViewModel.notice;

                    viewModelIsLoading = userProfileViewModel.isEdit;

                    viewModelIsVerified = userProfileViewModel.subscribe;


                }

                if ((dirtyFlags & 0x6L) != 0L) {

                    if (viewModelIsLoading) {
                        dirtyFlags |= 0x10L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                    }
                }


                // The seek bar works in steps of 5.
                viewModelPageSizeInt5 = viewModelPageSize / 5;

                // Edit mode picks btn_update and otherwise btn_submit. The string is read from the
                // button's resources, so it follows the current configuration.
                if (viewModelIsLoading) {
                    viewModelLoadingButtonText = submitButton.getResources().getString(R.string.btn_update);
                }
                else {
                    viewModelLoadingButtonText = submitButton.getResources().getString(R.string.btn_submit);
                }
            }

            // Runs on any of the three bits, so a new view model also moves slot 0 to its own
            // addressData.
            LiveData<String> userProfileViewModelProfileData = null;
            if (userProfileViewModel != null) {

                userProfileViewModelProfileData = userProfileViewModel.getAddressData();
            }
            // With a null view model, locationInput receives null.
            updateLiveDataRegistration(0, userProfileViewModelProfileData);


            // getValue can be null before the LiveData is first set, and locationInput then
            // receives null text.
            if (userProfileViewModelProfileData != null) {

                viewModelProfileData = userProfileViewModelProfileData.getValue();
            }
        }

        // Only a model replacement or a full rebind updates the button, both check boxes and the
        // seek bar. A change to addressData alone leaves them as the user set them.
        if ((dirtyFlags & 0x6L) != 0L) {


            TextViewBindingAdapter.setText(this.submitButton, viewModelLoadingButtonText);

            CompoundButtonBindingAdapter.setChecked(this.newsletterCheckBox, viewModelIsVerified);

            CompoundButtonBindingAdapter.setChecked(this.notificationCheckBox, viewModelIsEditing);

            SeekBar progressBar = this.seekBar;
            // Compared first, so an unchanged value does not call setProgress.
            if (viewModelPageSizeInt5 != progressBar.getProgress()) {
                progressBar.setProgress(viewModelPageSizeInt5);
            }
        }

        // The mask is 0x7, so a view model swap or a full rebind also rewrites locationInput, not
        // only a addressData change.
        if ((dirtyFlags & 0x7L) != 0L) {


            TextViewBindingAdapter.setText(this.locationInput, viewModelProfileData);
        }

        // 0x4 is only set by invalidateAll, so the text watcher is attached on a full rebind.
        if ((dirtyFlags & 0x4L) != 0L) {
            // Null before, on and after callbacks leave only locationListener, which is called
            // whenever the text changes.
            TextViewBindingAdapter.setTextWatcher(locationInput, null, null, null, locationListener);
        }
    }

    @Override
    public void setViewModel(PreferencesViewModel ViewModel) {
        // Stored before the flag is set, so a rebind that is already scheduled still reads the new
        // model.
        this.viewModel = ViewModel;
        synchronized (this) {

            mDirtyFlags |= 0x2L;
        }
        // Observers of the viewModel property are told of the change, and requestRebind then
        // schedules executeBindings to run with bit 0x2.
        notifyPropertyChanged(BR.viewModel);

        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            // Assigned rather than OR-ed, so any pending bits are replaced by 0x4. That loses
            // nothing, because every mask executeBindings tests (0x7, 0x6 and 0x4) includes 0x4.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

}
