/*
 * Binds a forgot-password screen to a ForgotPasswordViewModel in both directions: executeBindings
 * reads viewModel.emailData into the input field, and textListener writes each edit back into that
 * LiveData. The email LiveData and the included toolbar binding are watched as local fields 0 and
 * 1; their changes set dirty bits through onFieldChange, setViewModel sets its own bit, and the
 * next executeBindings acts on the mask. The toolbar is invalidated, checked for pending work,
 * rebound and given the lifecycle owner alongside this binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;

import com.dormedor.BR;
import com.dormedor.R;

import app.viewmodel.ForgotPasswordViewModel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

public class ForgotPasswordBinding extends ForgotPasswordBaseBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots; the root in slot 0 includes the toolbar layout, whose binding fills slot 2.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // tvEmail goes to slot 3 and btnSend to slot 4; slot 1, the input field, is found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvEmail, 3);
        sViewsWithIds.put(R.id.btnSend, 4);
    }

    public ForgotPasswordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ForgotPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 for the email LiveData, 1 for the toolbar.
        super(bindingComponent, root, 2
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
                , (app.ui.binding.ToolbarBinding) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.inputField.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the all bit (0x8) is set here; the toolbar gets its own invalidation so both
            // rebind.
            mDirtyFlags = 0x8L;
        }
                toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar counts as pending here too.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The view model id, the same one passed to notifyPropertyChanged. Any other id is
        // rejected with false.
        if (BR.viewModel == variableId) {
            setViewModel((ForgotPasswordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ForgotPasswordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks the view model, so executeBindings rereads emailData from the new
            // model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the toolbar's own LiveData observers follow the same
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmailDataAndroidDatabindingObservableMutableLiveDataOString((MediatorLiveData) object, fieldId);
            case 1 :
                return onChangeToolbar((app.ui.binding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmailDataAndroidDatabindingObservableMutableLiveDataOString(MediatorLiveData ViewModelEmailData, int fieldId) {
        // Only a whole-object change (BR._all) dirties the email bit; other field ids return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(app.ui.binding.ToolbarBinding Toolbar, int fieldId) {
        // The toolbar bit 0x2 lies outside the 0xd mask, so it alone never touches the input
        // field; executeBindingsOn rebinds the toolbar instead.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmailDataGet = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmailData = null;
        ForgotPasswordViewModel viewModel = this.viewModel;

        // 0xd is emailData (0x1), viewModel (0x4) and all (0x8). Example: a new email value sets
        // 0x1, and 0x1 & 0xd = 0x1, so the text is refreshed.
        if ((dirtyFlags & 0xdL) != 0) {


                if (viewModel != null) {
                    // read viewModel.emailData
                    viewModelEmailData = viewModel.getEmailData();
                }
                // Points local field 0 at the current LiveData so its changes reach onFieldChange;
                // a null model passes null and leaves no LiveData observed.
                updateLiveDataRegistration(0, viewModelEmailData);


                // A null model or LiveData leaves the field text null.
                if (viewModelEmailData != null) {
                    // read viewModel.emailData.get()
                    viewModelEmailDataGet = viewModelEmailData.getValue();


                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.inputField, viewModelEmailDataGet);
        }
        // The watcher is attached only on the all bit, so it is set up on a full rebind rather
        // than on every value change.
        if ((dirtyFlags & 0x8L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textListener);
        }
        // Runs any pending toolbar bindings after this binding's own.
        executeBindingsOn(toolbar);
    }
    public InverseBindingListener textListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.emailData
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(inputField);
            // viewModel.emailData != null
            boolean viewModelEmailDataJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.emailData
            MutableLiveData viewModelEmailData = null;
            // viewModel
            ForgotPasswordViewModel viewModel = ForgotPasswordBinding.this.viewModel;



            // The edit is dropped when the model or its emailData is null; otherwise setValue
            // stores it, which LiveData requires on the main thread.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelEmailData = viewModel.getEmailData();

                viewModelEmailDataJavaLangObjectNull = (viewModelEmailData) != (null);
                if (viewModelEmailDataJavaLangObjectNull) {




                    viewModelEmailData.setValue((callbackArg_0));
                }
            }
        }
    };
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emailData
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): all
    flag mapping end*/
}
