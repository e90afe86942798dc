/*
 * Binds the job title chip filter layout, which has no variables or observed values, so it only
 * maps views and tracks a dirty flag. The constructor finds eight views through mapBindings, hands
 * seven to ChipFilterBaseBinding and keeps the root ConstraintLayout itself. invalidateAll sets
 * 0x1 and requests a rebind, and executeBindings clears the flag without touching any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dormedor.R;

public class JobTitleBindingImpl extends ChipFilterBaseBinding {

    /**
     * Gives each child view with an id its index in the bindings array. Index 0 is the root, which
     * has no entry here.
     */
    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x1. hasPendingBindings reads
     * it under the lock.
     */
    public long mDirtyFlags = -1L;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.llJobTitle, 3);
        sViewsWithIds.put(R.id.acJobTitle, 4);
        sViewsWithIds.put(R.id.ivSaveTitle, 5);
        sViewsWithIds.put(R.id.cgJobTitle, 6);
        sViewsWithIds.put(R.id.btnDone, 7);
    }

    public JobTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private JobTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
              , (androidx.appcompat.widget.AppCompatAutoCompleteTextView) bindings[4]
              , (com.google.android.material.button.MaterialButton) bindings[7]
              , (com.google.android.material.chip.ChipGroup) bindings[6]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
              , (android.widget.LinearLayout) bindings[3]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
              );
        // The base class has no field for the root layout, so it is kept here. Its tag is cleared,
        // and setRootTag ties the root view to this binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply, so clearing the flag is the whole pass, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {

            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
