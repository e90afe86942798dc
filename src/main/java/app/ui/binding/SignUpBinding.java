/*
 * Two-way binds the sign-up form's email, password and confirm-password fields to LiveData in
 * SignUpViewModel, and drives an included toolbar binding. Changes are tracked as bits in
 * dirtyFlags: 1, 4 and 8 for the three LiveData, 2 for the toolbar, 16 for a new view model and 32
 * for a full rebind. executeBindings takes and clears the flags under the lock, re-reads only the
 * LiveData whose bits are set and pushes the values into the edit texts. On a full rebind it
 * installs text watchers, so user edits flow back through the inverse listeners.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dormedor.BR;
import com.dormedor.R;

import app.viewmodel.SignUpViewModel;

public class SignUpBinding extends SignUpBaseBinding {

    /**
     * One include on the root: the toolbar layout tagged "toolbar", whose binding lands in slot 4
     * of the 13-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts toolbarIncludes;

    /**
     * Slots 0 to 4 are absent here; the root, the three edit texts and the toolbar include are
     * filled by mapBindings without this table.
     */
    public static final SparseIntArray viewIdMap;

    static {
        toolbarIncludes = new ViewDataBinding.IncludedLayouts(13);
        toolbarIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{4}, new int[]{R.layout.toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvEmail, 5);
        viewIdMap.put(R.id.tvPassWord, 6);
        viewIdMap.put(R.id.passwordTextInput, 7);
        viewIdMap.put(R.id.confirmPasswordTextInput, 8);
        viewIdMap.put(R.id.btnSignUp, 9);
        viewIdMap.put(R.id.cbTerms, 10);
        viewIdMap.put(R.id.tvTerms, 11);
        viewIdMap.put(R.id.txtLogin, 12);
    }

    /**
     * Reads the confirm-password text as a String and stores it in the view model's LiveData. If
     * there is no view model or no LiveData, the edit is dropped.
     */
    public InverseBindingListener confirmPasswordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String confirmPassword = TextViewBindingAdapter.getTextString(confirmPasswordInput);
            // writes the field's text back into the ViewModel

            SignUpViewModel viewModel1 = viewModel;
            boolean valid1 = false;
            if ((valid1 = viewModel1 != null) != false) {
                MutableLiveData<String> confirmPasswordData = viewModel1.getConfirmPassword();
                if ((confirmPasswordData != null? true: false) != false) {
                    // This fires the slot 0 observer, which sets bit 1 and leads to setText with
                    // the same text. TextViewBindingAdapter.setText leaves unchanged text alone,
                    // so the round trip ends there.
                    confirmPasswordData.setValue(confirmPassword);
                }
            }
        }
    };
    /**
     * Same pattern for the email field, writing into getEmail().
     */
    public InverseBindingListener emailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String email = TextViewBindingAdapter.getTextString(emailInput);
            // writes the field's text back into the ViewModel

            SignUpViewModel viewModel1 = viewModel;
            boolean valid1 = false;
            if ((valid1 = viewModel1 != null) != false) {
                MutableLiveData<String> emailData = viewModel1.getEmail();
                if ((emailData != null? true: false) != false) {
                    emailData.setValue(email);
                }
            }
        }
    };
    /**
     * Same pattern for the password field, writing into getPassword().
     */
    public InverseBindingListener passwordandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String password = TextViewBindingAdapter.getTextString(passwordInput);
            // writes the field's text back into the ViewModel

            SignUpViewModel viewModel1 = viewModel;
            boolean valid1 = false;
            if ((valid1 = viewModel1 != null) != false) {
                MutableLiveData<String> passwordData = viewModel1.getPassword();
                if ((passwordData != null? true: false) != false) {
                    passwordData.setValue(password);
                }
            }
        }
    };

    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces it with 32.
     */
    public long dirtyFlags = -1L;

    public SignUpBinding(DataBindingComponent bindingComponent, View root) {
        // Thirteen slots, with toolbarIncludes binding the included toolbar layout into slot 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, toolbarIncludes, viewIdMap));
    }

    private SignUpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observer slots, matching the ids onFieldChange handles: 0 confirm password, 1
        // toolbar, 2 email, 3 password.
        super(bindingComponent, root, 4
                , (MaterialButton) bindings[9]
                , (AppCompatCheckBox) bindings[10]
                , (TextInputLayout) bindings[8]
                , (AppCompatEditText) bindings[3]
                , (AppCompatEditText) bindings[1]
                , (AppCompatEditText) bindings[2]
                , (ToolbarBinding) bindings[4]
                , (TextInputLayout) bindings[7]
                , (LinearLayout) bindings[0]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[12]);

        // Clears the tags of the views mapBindings located, then stores this binding on the root
        // under the dataBinding id.
        this.confirmPasswordInput.setTag(null);
        this.emailInput.setTag(null);
        this.passwordInput.setTag(null);
        this.buttonContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // The flags are copied and reset inside the lock. A change that arrives during this pass
        // then sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String password = null;
        String email = null;
        String confirmpassword = null;

        SignUpViewModel viewModel1 = viewModel;
        boolean valid1 = false;
        // 61 is 1|4|8|16|32, every bit except the toolbar's 2. A toolbar-only change therefore
        // skips all view-model work.
        if ((dirtyFlags & 61L) != 0L) {
            valid1 = viewModel1 != null;

            // 49 is 1|16|32: the confirm-password value changed, the model was replaced, or a full
            // rebind. For example, an email edit sets only 4, and 4 & 49 is 0, so this block is
            // skipped.
            if ((dirtyFlags & 49L) != 0L) {
                LiveData<String> confirmPasswordData = null;

                if (valid1) {
                    confirmPasswordData = viewModel1.getConfirmPassword();
                }

                // Points observer slot 0 at the current LiveData, or clears it when null, so a
                // replaced model's old LiveData no longer triggers rebinds.
                updateLiveDataRegistration(0, confirmPasswordData);

                if (confirmPasswordData != null) {
                    confirmpassword = confirmPasswordData.getValue();
                }
            }
            // 52 is 4|16|32 for email, and 56 below is 8|16|32 for password; slots 2 and 3 are
            // re-registered the same way.
            if ((dirtyFlags & 52L) != 0L) {
                LiveData<String> emailData = null;

                if (valid1) {
                    emailData = viewModel1.getEmail();
                }
                updateLiveDataRegistration(2, emailData);

                if (emailData != null) {
                    email = emailData.getValue();
                }
            }
            if ((dirtyFlags & 56L) != 0L) {
                LiveData<String> passwordData = null;

                if (valid1) {
                    passwordData = viewModel1.getPassword();
                }
                updateLiveDataRegistration(3, passwordData);

                if (passwordData != null) {
                    password = passwordData.getValue();
                }
            }
        }
        // With no model the value stays null, and setText then leaves the field empty.
        if ((dirtyFlags & 49L) != 0L) {
            TextViewBindingAdapter.setText(this.confirmPasswordInput, confirmpassword);
        }
        // Bit 32 is set only by invalidateAll, so the watchers are attached on a full rebind and
        // not on every value change.
        if ((dirtyFlags & 32L) != 0L) {
            TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null
                    , null, null
                    , confirmPasswordandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.emailInput, null
                    , null, null
                    , emailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordInput, null
                    , null, null
                    , passwordandroidTextAttrChanged);
        }
        if ((dirtyFlags & 52L) != 0L) {
            TextViewBindingAdapter.setText(this.emailInput, email);
        }
        if ((dirtyFlags & 56L) != 0L) {
            TextViewBindingAdapter.setText(this.passwordInput, password);
        }

        // The toolbar's pending bindings run at the end of every pass, whatever flags were set
        // here.
        toolbar.executePendingBindings();
    }

    /**
     * Returns true when the change should schedule a rebind. Each handler sets its bit only for
     * fieldId 0 and ignores any other field id.
     */
    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        switch (localFieldID) {
            case 0: {
                return onChangeViewModelConfirmPassword((MutableLiveData) object, fieldId);
            }
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
            case 2: {
                return onChangeViewModelEmail((MutableLiveData) object, fieldId);
            }
            case 3: {
                return onChangeViewModelPassword((MutableLiveData) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts as pending here, since this binding runs the toolbar's
        // bindings from executeBindings.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR. Earlier bits are replaced by the full-rebind
                // bit, which falls inside every mask executeBindings tests.
                dirtyFlags = 32;
        }
        // The toolbar is fully invalidated too, and it rebinds when executeBindings calls
        // toolbar.executePendingBindings().
        toolbar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeViewModelConfirmPassword(MutableLiveData<String> ViewModelConfirmPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 2 falls inside none of the masks executeBindings tests. Its effect is only the rebind
     * request, which ends with the toolbar pass.
     */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmail(MutableLiveData<String> ViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPassword(MutableLiveData<String> ViewModelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so its LiveData observers follow the same lifecycle as
        // this binding's.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Bit 16 lies inside masks 49, 52, 56 and 61, so the next pass re-reads all three LiveData
     * from the new model and re-points observer slots 0, 2 and 3. A null model empties the three
     * fields.
     */
    public void setViewModel(SignUpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.dirtyFlags |= 16;
        }
        // notifyPropertyChanged reports the new model under BR.viewModel to listeners on this
        // binding, and requestRebind schedules executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

}
