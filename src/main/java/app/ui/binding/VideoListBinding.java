/*
 * Binds a video list screen: a LinearLayout root holding an included toolbar, an included
 * empty-state layout and a RecyclerView. Through sIncludes, mapBindings places the toolbar at slot
 * 1 and the empty view at slot 2, and it finds the RecyclerView at slot 3 by id. Each lifecycle
 * method handles this binding first and then repeats the call on both children, so invalidating,
 * checking or executing the parent covers the whole screen.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dormedor.R;

public class VideoListBinding extends VideoListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Binding of the included empty-state layout, registered as a contained binding beside the
     * toolbar.
     */
    public final NoRecordBaseBinding emptyItem;
    public long mDirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // Both includes sit in the root at slot 0; the name, slot and layout arrays are matched by
        // position.
        sIncludes.setIncludes(0, new String[]{"toolbar", "view_empty_item"},
                new int[]{1, 2},
                new int[]{R.layout.toolbar, R.layout.view_empty_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvVideo, 3);
    }

    public VideoListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private VideoListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Only the toolbar goes to the base class; the empty item is taken from slot 2 here.
        super(bindingComponent, view, 1, (ToolbarBinding) bindings[1], (LinearLayout) bindings[0], (RecyclerView) bindings[3]);
        this.emptyItem = (NoRecordBaseBinding) bindings[2];
        if (emptyItem != null) {
            setContainedBinding(this.emptyItem);
        }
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
        // Children are checked after the local flags, so pending work in either included layout
        // still reports true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (emptyItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2L alone keeps hasPendingBindings true. The children are invalidated too, so their
            // next passes rebind fully.
            this.mDirtyFlags = 2L;
        }
        toolbar.invalidateAll();
        emptyItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        emptyItem.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        toolbar.executePendingBindings();
        // The empty item's pass runs after the toolbar's, and both run synchronously within this
        // one.
        emptyItem.executePendingBindings();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChange((ToolbarBinding) object, fieldId);
    }

    private boolean onChange(ToolbarBinding toolbarBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

}
