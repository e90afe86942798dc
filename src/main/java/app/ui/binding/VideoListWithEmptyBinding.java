/*
 * Binds a video list with an empty-state view on top of BaseListBinding. The base gets the
 * toolbar, LinearLayout and RecyclerView from slots 1, 0 and 3, and this class keeps the included
 * empty layout from slot 2. Like VideoListBinding, it forwards invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner to both included bindings after handling its own flags.
 * Its onFieldChange reacts only to slot 0, as a toolbar change.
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

public class VideoListWithEmptyBinding extends BaseListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;
    public final NoRecordBaseBinding emptyItem;

    static {
        // Two includes in the root: the toolbar at slot 1 and view_empty_item at slot 2, with
        // rvVideo found by id at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"toolbar", "view_empty_item"},
                new int[]{1, 2},
                new int[]{R.layout.toolbar, R.layout.view_empty_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvVideo, 3);
    }

    public VideoListWithEmptyBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    private VideoListWithEmptyBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 1, (ToolbarBinding) bindings[1],
                (LinearLayout) bindings[0],
                (RecyclerView) bindings[3]);
        this.emptyItem = (NoRecordBaseBinding) bindings[2];
        // Registering the empty item as contained routes its own rebind requests through this
        // binding.
        if (this.emptyItem != null) {
            setContainedBinding(this.emptyItem);
        }
        this.contentLayout.setTag(null);
        // Lets this binding be found from the root view after inflation.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        this.toolbar.executePendingBindings();
        this.emptyItem.executePendingBindings();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
        this.emptyItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either child counts as pending for the whole screen.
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
            // Sets bit 4, while onChange uses bit 1, so a full invalidate and a toolbar change
            // stay distinguishable in the flags.
            this.mDirtyFlags = 4L;
        }
        toolbar.invalidateAll();
        emptyItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChange((ToolbarBinding) object, fieldId);
    }

    private boolean onChange(ToolbarBinding toolbarBinding, int fieldId) {
        // Only fieldId 0 counts as a change and marks bit 1; the return value decides whether a
        // rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

}
