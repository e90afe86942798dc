/*
 * Keeps the sign-in email and password edit texts in step with SignInViewModel in both directions.
 * executeBindings copies LiveData values into the inputs, and two inverse listeners attached
 * through text watchers write typed text back. Setters and change callbacks only set dirty bits
 * under the lock and request a rebind. executeBindings consumes those bits in one pass and
 * re-registers each LiveData in its slot (0 email, 1 password), so a replaced view model's old
 * LiveData stops triggering updates.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dormedor.BR;
import com.dormedor.R;

import app.viewmodel.SignInViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Two-way binds the email and password edit texts to the LiveData of SignInViewModel. dirtyFlags
 * bits: 1 email value changed, 2 password value changed, 4 view model replaced, 8 full
 * invalidation.
 */
public class LoginBinding extends LoginBaseBinding {

    /**
     * Slots 3 to 13 hold views located by id. Slots 0 to 2 are the root and the two bound inputs.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivLogo, 3);
        viewIdMap.put(R.id.tvEmail, 4);
        viewIdMap.put(R.id.tvPassWord, 5);
        viewIdMap.put(R.id.passwordTextInput, 6);
        viewIdMap.put(R.id.txtForgotPass, 7);
        viewIdMap.put(R.id.btnLogin, 8);
        viewIdMap.put(R.id.txtOr, 9);
        viewIdMap.put(R.id.btnLinkedinLogin, 10);
        viewIdMap.put(R.id.btnFacebookLogin, 11);
        viewIdMap.put(R.id.btnInstagramLogin, 12);
        viewIdMap.put(R.id.txtSignUp, 13);
    }
    /**
     * Starts at -1 in the constructor, then invalidateAll replaces it with 8.
     */
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshots and clears the flags under the lock, so a change arriving mid-pass sets new
        // bits and triggers another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String viewModelEmailDataValue;
        String viewModelPasswordDataValue;
        SignInViewModel viewModel = this.viewModel;
        LiveData emailLiveData;
        LiveData passwordLiveData;
        // 15 covers all four bits, so any pending change enters this block.
        if ((dirtyFlags & 15L) != 0L) {
            // 13 = 8 + 4 + 1, so email is re-read on full invalidation, a new view model, or an
            // email change, but not for a password-only change (bit 2).
            if ((dirtyFlags & 13L) != 0) {
                // read viewModel.emailData
                if (viewModel != null) {
                    emailLiveData = viewModel.getEmailData();
                } else {
                    emailLiveData = null;
                }
                // Registering slot 0 routes this LiveData's changes to onChangeViewModelEmailData.
                // A null argument removes the previous observer.
                this.updateLiveDataRegistration(0, emailLiveData);
                // read viewModel.emailData.getValue()
                if (emailLiveData != null) {
                    viewModelEmailDataValue = (String) emailLiveData.getValue();
                } else {
                    viewModelEmailDataValue = null;
                }
            } else {
                viewModelEmailDataValue = null;
            }
            // 14 = 8 + 4 + 2: password is re-read on full invalidation, a new view model, or a
            // password change.
            if ((dirtyFlags & 14L) != 0) {
                // read viewModel.passwordData
                if (viewModel != null) {
                    passwordLiveData = viewModel.getPasswordData();
                } else {
                    passwordLiveData = null;
                }
                this.updateLiveDataRegistration(1, passwordLiveData);
                // read viewModel.passwordData.getValue()
                if (passwordLiveData != null) {
                    viewModelPasswordDataValue = (String) passwordLiveData.getValue();
                } else {
                    viewModelPasswordDataValue = null;
                }
            } else {
                viewModelPasswordDataValue = null;
            }
        } else {
            viewModelPasswordDataValue = null;
            viewModelEmailDataValue = null;
        }
        // Uses the same mask as the read, so the null from a skipped branch is never written into
        // the field.
        if ((dirtyFlags & 13L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, viewModelEmailDataValue);
        }
        // The text watchers are attached only on full invalidation, once after construction or
        // after each invalidateAll.
        if ((dirtyFlags & 8L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null, null, null,
                    this.emailChangedListener);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null, null, null,
                    this.passwordChangedListener);
        }
        if ((dirtyFlags & 14L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, viewModelPasswordDataValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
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
            // Overwrites rather than ORs the flags. 8 is in masks 13 and 14 and in the watcher
            // mask, so the next pass rewrites both fields and reattaches the watchers.
            dirtyFlags = 8;
        }
        this.requestRebind();
    }

    @Override
    public void setViewModel(SignInViewModel viewModel) {
        // Bit 4 is in both field masks, so both inputs are refreshed from the new view model's
        // LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateLiveDataRegistration calls in executeBindings. Other ids return
        // false.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelEmailData((MediatorLiveData) object, fieldId);
            case 1:
                return onChangeViewModelPasswordData((MediatorLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailData(final MediatorLiveData emailData, final int fieldId) {
        // Only fieldId 0 is treated as a value change and schedules a pass.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPasswordData(final MediatorLiveData passwordData, final int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }
    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        // 14 slots: 0 is the root layout, 1 and 2 are the bound inputs, and 3 to 13 come from
        // viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, viewIdMap));
    }

    private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one per LiveData slot: 0 email, 1 password.
        super(bindingComponent, root, 2,
                (MaterialButton) bindings[11],
                (MaterialButton) bindings[12],
                (MaterialButton) bindings[10],
                (MaterialButton) bindings[8],
                (AppCompatEditText) bindings[1],
                (AppCompatEditText) bindings[2],
                (AppCompatImageView) bindings[3],
                (TextInputLayout) bindings[6],
                (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[13]);
        // Overwritten with 8 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view under the data-binding tag id, so it can be found
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    public InverseBindingListener emailChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs after each edit of emailInput. Setting emailData sets bit 1 through slot 0 and
            // schedules a pass that writes the value back into emailInput. Nothing is stored while
            // the view model or its LiveData is null.
            String text = TextViewBindingAdapter.getTextString(LoginBinding.this.emailInput);
            SignInViewModel viewModel = LoginBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<String> emailData = viewModel.getEmailData();
                boolean emailDataNotNull = emailData != null;
                if (emailDataNotNull) {
                    emailData.setValue(text);
                }
            }

        }
    };
    public InverseBindingListener passwordChangedListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Same flow for the password: a stored value sets bit 2 through slot 1. A null view
            // model or LiveData drops the edit.
            String text = TextViewBindingAdapter.getTextString(LoginBinding.this.passwordInput);
            SignInViewModel viewModel = LoginBinding.this.viewModel;
            boolean viewModelNotNull = viewModel != null;
            if (viewModelNotNull) {
                MutableLiveData<String> passWordData = viewModel.getPasswordData();
                boolean passwordDataNotNull = passWordData != null;
                if (passwordDataNotNull) {
                    passWordData.setValue(text);
                }
            }
        }
    };
}
