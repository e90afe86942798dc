/*
 * Keeps three password edit fields and the LiveData of a ChangePasswordViewModel in two-way sync,
 * and drives an included toolbar binding. A new view model, or a change in any watched LiveData,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears those
 * bits, re-registers the LiveData observers, and copies only the affected values into the fields.
 * Text typed into a field goes back through the matching InverseBindingListener into its LiveData,
 * which sets a dirty bit again. The toolbar is invalidated, checked for pending work and rebound
 * together with this binding, and gets the same lifecycle owner.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.dormedor.BR;
import com.dormedor.R;

import app.viewmodel.ChangePasswordViewModel;

/**
 * Binds three password fields two-way to ChangePasswordViewModel and hosts an included toolbar.
 * Local field ids are 0 newPassword, 1 confirmPassword, 2 toolbar and 3 verificationCode.
 */
public class ChangePasswordBinding extends ChangePasswordBaseBinding  {

  /**
   * Describes ten bound slots and that the layout at slot 0 includes the toolbar layout into slot
   * 4. mapBindings uses this to build the ToolbarBinding that the private constructor hands to the
   * base class.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(10);
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {4}, new int[] {R.layout.toolbar});
    // Views with ids but no binding expressions go into slots 5 to 9. Each number here must match
    // the index the private constructor casts from bindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvCode, 5);
    sViewsWithIds.put(R.id.tvPassWord, 6);
    sViewsWithIds.put(R.id.passwordTextInput, 7);
    sViewsWithIds.put(R.id.confirmPasswordTextInput, 8);
    sViewsWithIds.put(R.id.btnUpdate, 9);
  }

  public ChangePasswordBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns the ten-slot array that the private
    // constructor unpacks by index.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private ChangePasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 4 is the number of observed local fields, ids 0 to 3. The casts pick slots by index, so
    // renumbering sIncludes or sViewsWithIds without changing these indexes would hand the wrong
    // view to a field.
    super(bindingComponent, root, 4
        , (MaterialButton) bindings[9]
        , (TextInputLayout) bindings[8]
        , (AppCompatEditText) bindings[1]
        , (AppCompatEditText) bindings[3]
        , (AppCompatEditText) bindings[2]
        , (ToolbarBinding) bindings[4]
        , (TextInputLayout) bindings[7]
        , (LinearLayout) bindings[0]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[6]
        );
    // Bound views carry a layout tag that is used only to locate them, and it is cleared once they
    // are captured.
    this.currentPasswordInput.setTag(null);
    this.confirmPasswordInput.setTag(null);
    this.newPasswordInput.setTag(null);
    this.container.setTag(null);
    // Storing this binding on the root's dataBinding tag lets later lookups from the root view
    // return this instance.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // By this point the three listener fields have been initialized, so the first full pass can
    // install them as text watchers.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x20 is the full-refresh bit. It falls inside every read mask in executeBindings and is
        // the only bit that installs the text watchers, so a full rebind redoes all three fields.
        // Plain assignment is enough because 0x20 already covers any pending bit.
        mDirtyFlags = 0x20L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A pending toolbar rebind also counts as pending here, because executeBindings flushes the
    // toolbar at its end.
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Runs when an observed LiveData or the toolbar notifies. It maps the local id to one dirty
    // bit and returns true so that a rebind follows. Unknown ids return false and cause no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelNewPassword((MediatorLiveData) object, fieldId);
      case 1 :
        return onChangeViewModelConfirmPassword((MediatorLiveData) object, fieldId);
      case 2 :
        return onChangeToolbarBinding((ToolbarBinding) object, fieldId);
      case 3 :
        return onChangeViewModelCurrentPassword((MediatorLiveData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelNewPassword(MediatorLiveData ViewModelNewPassword, int fieldId) {
    // Only fieldId 0, a change of the whole value, marks bit 0x1. Other field ids return false.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelConfirmPassword(MediatorLiveData ViewModelConfirmPassword, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
    // Sets 0x4, which no read mask in executeBindings includes. It keeps hasPendingBindings true
    // until the next pass, and the toolbar is flushed at the end of that pass.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeViewModelCurrentPassword(MediatorLiveData ViewModelCurrentPassword, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
    }
    return false;
  }

  public void setViewModel(ChangePasswordViewModel ViewModel) {
    // The field is stored before the bit is set, so the pass started by the rebind request reads
    // the new view model.
    this.mViewModel = ViewModel;
    synchronized(this) {
      // 0x10 is part of all three per-field masks, so a new view model re-reads and re-registers
      // every LiveData.
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets the toolbar's own LiveData observers follow the same lifecycle.
    this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Reading and clearing happen under one lock. A bit set by a change that arrives during this
    // pass stays in mDirtyFlags for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String viewModelNewPasswordValue = null;
    LiveData viewModelNewPassword = null;
    String viewModelConfirmPasswordValue = null;
    LiveData viewModelConfirmPassword = null;
    LiveData viewModelCurrentPassword = null;
    String viewModelCurrentPasswordValue = null;
    ChangePasswordViewModel viewModel = mViewModel;

    // 0x3b is 0x1|0x2|0x8|0x10|0x20, the union of the three per-field masks. It leaves out the
    // toolbar bit 0x4.
    if ((dirtyFlags & 0x3bL) != 0) {
      // Example: typing updates newPassword, and onFieldChange sets 0x1. Because 0x1&0x31 is
      // nonzero this block runs, while 0x1&0x32 and 0x1&0x38 are zero, so only newPasswordInput
      // has its text set below.
      if ((dirtyFlags & 0x31L) != 0) {
        if (viewModel != null) {
          // read viewModel.newPassword
          viewModelNewPassword = viewModel.getNewPassword();
        }
        // Registration runs even when the view model is null, so local id 0 always follows the
        // current LiveData. With null, nothing is watched under that id.
        updateLiveDataRegistration(0, viewModelNewPassword);

        if (viewModelNewPassword != null) {
          // read viewModel.newPassword.value
          viewModelNewPasswordValue = (String) viewModelNewPassword.getValue();
        }
      }
      if ((dirtyFlags & 0x32L) != 0) {
        if (viewModel != null) {
          // read viewModel.confirmPassword
          viewModelConfirmPassword = viewModel.getConfirmPassword();
        }
        updateLiveDataRegistration(1, viewModelConfirmPassword);

        if (viewModelConfirmPassword != null) {
          // read viewModel.confirmPassword.value
          viewModelConfirmPasswordValue = (String) viewModelConfirmPassword.getValue();
        }
      }
      if ((dirtyFlags & 0x38L) != 0) {
        if (viewModel != null) {
          // read viewModel.verificationCode
          viewModelCurrentPassword = viewModel.getVerificationCode();
        }
        // verificationCode is watched under local id 3, and its value is shown in
        // currentPasswordInput.
        updateLiveDataRegistration(3, viewModelCurrentPassword);

        if (viewModelCurrentPassword != null) {
          // read viewModel.verificationCode.value
          viewModelCurrentPasswordValue = (String) viewModelCurrentPassword.getValue();
        }
      }
    }
    if ((dirtyFlags & 0x38L) != 0) {
      // The data-binding setText leaves the field alone when the text already matches. The value a
      // listener has just written is therefore not re-applied as a new edit.
      TextViewBindingAdapter.setText(this.currentPasswordInput, viewModelCurrentPasswordValue);
    }
    if ((dirtyFlags & 0x20L) != 0) {
      // Watchers are installed only on a full refresh (after construction or invalidateAll), not
      // on each value change.
      TextViewBindingAdapter.setTextWatcher(this.currentPasswordInput, null, null, null, currentPasswordListener);
      TextViewBindingAdapter.setTextWatcher(this.confirmPasswordInput, null, null, null, confirmPasswordListener);
      TextViewBindingAdapter.setTextWatcher(this.newPasswordInput, null, null, null, newPasswordListener);
    }
    if ((dirtyFlags & 0x32L) != 0) {
      TextViewBindingAdapter.setText(this.confirmPasswordInput, viewModelConfirmPasswordValue);
    }
    if ((dirtyFlags & 0x31L) != 0) {
      TextViewBindingAdapter.setText(this.newPasswordInput, viewModelNewPasswordValue);
    }
    // The included toolbar is flushed on every pass, whatever bits were set.
    this.toolbarBinding.executePendingBindings();
  }

  /**
   * Pushes currentPasswordInput's text into verificationCode. It does nothing when the view model or
   * that LiveData is null.
   */
  public InverseBindingListener currentPasswordListener = new InverseBindingListener() {

    // Reads the field's current text as a String. setValue notifies the observer registered under
    // id 3, which sets 0x8 and schedules a pass that writes the same text back.
    @Override
    public void onChange() {
      // Inverse of viewModel.verificationCode
      //         is viewModel.verificationCode.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(currentPasswordInput);
      // viewModel.verificationCode
      MutableLiveData viewModelCurrentPassword = null;
      // viewModel
      ChangePasswordViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelCurrentPassword = viewModel.getVerificationCode();
        // viewModel.verificationCode != null
        boolean viewModelCurrentPasswordJavaLangObjectNull = false;

        viewModelCurrentPasswordJavaLangObjectNull = (viewModelCurrentPassword) != (null);
        if (viewModelCurrentPasswordJavaLangObjectNull) {
          viewModelCurrentPassword.setValue(callbackArg_0);
        }
      }
  }
  };
  /**
   * Pushes confirmPasswordInput's text into confirmPassword, with the same null checks.
   */
  public InverseBindingListener confirmPasswordListener = new InverseBindingListener() {

    // Same flow as the verificationCode listener. setValue here sets bit 0x2 through the observer
    // under id 1.
    @Override
    public void onChange() {
      // Inverse of viewModel.confirmPassword
      //         is viewModel.confirmPassword.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(confirmPasswordInput);
      // viewModel.confirmPassword
      MutableLiveData viewModelConfirmPassword = null;
      // viewModel
      ChangePasswordViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelConfirmPassword = viewModel.getConfirmPassword();
        // viewModel.confirmPassword != null
        boolean viewModelConfirmPasswordJavaLangObjectNull = false;

        viewModelConfirmPasswordJavaLangObjectNull = (viewModelConfirmPassword) != (null);
        if (viewModelConfirmPasswordJavaLangObjectNull) {
          viewModelConfirmPassword.setValue(callbackArg_0);
        }
      }
  }
  };
  /**
   * Pushes newPasswordInput's text into newPassword, with the same null checks.
   */
  public InverseBindingListener newPasswordListener = new InverseBindingListener() {

    // Same flow again. setValue on newPassword sets bit 0x1 through the observer under id 0.
    @Override
    public void onChange() {
      // Inverse of viewModel.newPassword
      //         is viewModel.newPassword.set((java.lang.String) callbackArg_0)
      String callbackArg_0 = TextViewBindingAdapter.getTextString(newPasswordInput);
      // viewModel.newPassword
      MutableLiveData viewModelNewPassword = null;
      // viewModel
      ChangePasswordViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;

      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {
        viewModelNewPassword = viewModel.getNewPassword();
        // viewModel.newPassword != null
        boolean viewModelNewPasswordJavaLangObjectNull = false;

        viewModelNewPasswordJavaLangObjectNull = (viewModelNewPassword) != (null);
        if (viewModelNewPasswordJavaLangObjectNull) {
          viewModelNewPassword.setValue(callbackArg_0);
        }
      }
  }
  };
  /**
   * Starts with every bit set, and the constructor's invalidateAll replaces that with 0x20. Every
   * read and write of it is under synchronized(this).
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.newPassword
      flag 1 (0x2L): viewModel.confirmPassword
      flag 2 (0x4L): toolbar
      flag 3 (0x8L): viewModel.verificationCode
      flag 4 (0x10L): viewModel
      flag 5 (0x20L): null
    flag mapping end*/
}
