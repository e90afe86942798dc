/*
 * Binds a CV list item that has no bound expressions. The views are captured once, and the dirty
 * flags only record whether a pass was requested; executeBindings clears them without touching any
 * view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormedor.R;
import com.dormedor.widget.SquareImageView;

/**
 * Binds the CV list item layout. Slot 0 is the root, 1 the thumbnail, 2 the name; 3 is the array
 * size.
 */
public class CvItemBinding extends CvItemBaseBinding {

    public static final SparseIntArray viewIdMap;
    static {
        // Slot 0, the root, is found by its layout tag; only the children are mapped by id.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivThumb, 1);
        viewIdMap.put(R.id.tvName, 2);
    }

    public CvItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are no include layouts, so includes is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }
    private CvItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount is 0 because nothing is observed, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (SquareImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (AppCompatTextView) bindings[2]
        );
        // Clears the root's binding tag now that the root is captured.
        this.root.setTag(null);
        // The inflated root is tagged with this binding so it can be looked up from the view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Marks a full rebind with flag 4.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Schedules executeBindings, which zeroes the flags so that hasPendingBindings turns
        // false.
        requestRebind();
    }

    /**
     * True until executeBindings() clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is observed, so changes are never handled.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * No expressions are bound; this only clears the flags.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Replaced by 4 when the constructor calls invalidateAll().
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
