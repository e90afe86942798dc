/*
 * Binds the filter dialog layout, which has no bound expressions or observed fields. A static id
 * table tells mapBindings which array slot each child fills, and the private constructor casts
 * those slots into the base fields. The rebind cycle only sets and clears a pending flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dormedor.R;

public class FilterDialogBinding extends FilterDialogBaseBinding {

    public final ConstraintLayout rootLayout;

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 holds the root
     * ConstraintLayout.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tvTitle, 1);
        viewIdMap.put(R.id.ivClose, 2);
        viewIdMap.put(R.id.rvFilter, 3);
        viewIdMap.put(R.id.container, 4);
        viewIdMap.put(R.id.btnDone, 5);
    }

    public long dirtyFlags = -1L;

    public FilterDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: one for the root plus the five ids in viewIdMap, with no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdMap));
    }

    private FilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[5]
                , (FrameLayout) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (RecyclerView) bindings[3]
                , (AppCompatTextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root's layout tag, then stores this binding under the dataBinding id so it
        // can be looked up from the view.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

    }

    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        // Always false: with 0 observed fields, no observer ever reports a change here.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial bit here is 1, unlike the 4 in the other single-bit bindings. Only a
                // non-zero value matters to hasPendingBindings().
                dirtyFlags = 1;
        }
        requestRebind();
    }

}
