/*
 * Binds the home menu layout. The constructor maps the inflated view tree into a nine-slot array,
 * passes the logo and seven buttons to HomeMenuBaseBinding, keeps the ConstraintLayout root and
 * registers itself on the root view. There are no variables and no observed fields, so the dirty
 * flag only records whether a full invalidate is still pending. invalidateAll sets the flag and
 * schedules a rebind, and executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.dormedor.R;

public class HomeMenuBinding extends HomeMenuBaseBinding {

    /**
     * Maps each view id to its bindings-array slot. mapBindings puts each matched view at that
     * index, and slot 0 holds the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 1);
        sViewsWithIds.put(R.id.btnDormeDor, 2);
        sViewsWithIds.put(R.id.btnSnappExec, 3);
        sViewsWithIds.put(R.id.btnSnappGrad, 4);
        sViewsWithIds.put(R.id.btnSnappApprentice, 5);
        sViewsWithIds.put(R.id.btnECrush, 6);
        sViewsWithIds.put(R.id.btnStudyFoundation, 7);
        sViewsWithIds.put(R.id.btnSnappResume, 8);
    }

    public final ConstraintLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings is true from the start until invalidateAll replaces
     * it with 1.
     */
    public long mDirtyFlags = -1L;

    public HomeMenuBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 9, null, sViewsWithIds));
    }

    private HomeMenuBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: btnECrush is slot 6 and
        // ivLogo is slot 1.
        super(bindingComponent, view, 0, (AppCompatButton) bindings[6], (AppCompatButton) bindings[5],
                (AppCompatButton) bindings[2], (AppCompatButton) bindings[3],
                (AppCompatButton) bindings[4], (AppCompatButton) bindings[8],
                (AppCompatButton) bindings[7], (AppCompatImageView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
