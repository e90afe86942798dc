/*
 * Concrete binding for a user-details layout made of a root LinearLayout, an included toolbar and
 * a FrameLayout container. The static tables tell mapBindings where each view lands in a
 * three-slot array, and the private constructor hands those views to the superclass. dirtyFlags
 * records pending work. Every pass, pending check, invalidation and lifecycle owner change is
 * forwarded to the included toolbar binding, since this binding has no expressions of its own.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dormedor.R;

public class UserDetailsBinding extends ToolbarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts includeBindings;

    public static final SparseIntArray viewIdMap;

    /**
     * -1L has every bit set, so a fresh object counts as dirty; invalidateAll in the constructor
     * then narrows it to 4.
     */
    public long dirtyFlags = -1L;

    static {
        // Three slots: the root layout at 0, the toolbar include at 1, and the container at 2 by
        // id lookup.
        includeBindings = new ViewDataBinding.IncludedLayouts(3);
        // The include named toolbar sits inside the view at slot 0, and its binding goes to slot
        // 1.
        includeBindings.setIncludes(0, new String[]{"toolbar"}, new int[]{1}, new int[]{R.layout.toolbar});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.container, 2);
    }

    public UserDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includeBindings, viewIdMap));
    }

    private UserDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the included toolbar, handled as localFieldID 0.
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[2]
                , (ToolbarBinding) bindings[1]
                , (LinearLayout) bindings[0]);

        // The root's layout tag has served mapBindings and is cleared; the binding is then stored
        // under the dataBinding id, where a lookup from the root view finds it.
        this.rootLayout.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        // Nothing of its own is bound. The pass only clears flags and calls into the toolbar
        // binding.
        synchronized(this) {
            this.dirtyFlags = 0;
        }

        toolbar.executePendingBindings();

    }

    @Override
    public boolean onFieldChange(int localFieldID, Object object, int fieldId) {
        switch (localFieldID) {
            case 0 :
                // Local field 0 is the toolbar; any other id reports no change.
                return onChangeToolbar((ToolbarBinding) object, fieldId);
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
        // Work is also pending when the included toolbar reports pending work.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 4 is the initial bind. Bit 1 is set by a toolbar change.
                dirtyFlags = 4;
        }
        // The toolbar is invalidated too, so both bindings redo a full pass.
        toolbar.invalidateAll();
        requestRebind();
    }

    private boolean onChangeToolbar(ToolbarBinding toolbarBinding, int fieldId) {
        // Only fieldId 0, a change to the toolbar object as a whole, sets bit 1; other property
        // ids return false and leave the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The toolbar gets the same owner, so any LiveData it observes follows this screen's
        // lifecycle.
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

}
