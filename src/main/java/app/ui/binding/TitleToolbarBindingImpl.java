/*
 * Binds a toolbar layout that has no variables or observed values, so it only maps three views and
 * tracks a dirty flag. The constructor hands the toolbar and title view to ToolbarBinding and
 * keeps the RelativeLayout root itself. invalidateAll sets 0x1 and requests a rebind, and
 * executeBindings only clears that flag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.dormedor.R;

public class TitleToolbarBindingImpl extends ToolbarBinding {

    /**
     * The toolbar and title take bindings indices 1 and 2. Index 0 is the root, which has no entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds;

    public final RelativeLayout rootLayout;
    /**
     * Starts at -1, but the constructor's invalidateAll sets it to 0x1, and executeBindings clears
     * it.
     */
    public long mDirtyFlags = -1L;

    static {

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    public TitleToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the size of the bindings array: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TitleToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
              , (androidx.appcompat.widget.Toolbar) bindings[1]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
              );
        // The base class has no field for the root layout, so it is kept here, its tag cleared and
        // linked with setRootTag.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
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

            // The single bit stands for a full pass, and it is assigned rather than OR-ed.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

}
