/*
 * Binding for a layout whose RelativeLayout root includes view_loading_progressbar. It forwards
 * all binding work to that included binding: it has no variables or observed fields of its own, so
 * executeBindings only clears its flag and runs the child's pending bindings. Invalidation also
 * invalidates the child, and the lifecycle owner is passed down to it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dormedor.R;

public class LoadingContainerBinding extends BaseLoadingBinding {

    public static final ViewDataBinding.IncludedLayouts includeBindings;
    public static final SparseIntArray viewIdMap;

    static {
        // Two slots in all. The include sits inside slot 0, and its binding is placed at slot 1.
        includeBindings = new ViewDataBinding.IncludedLayouts(2);
        LoadingContainerBinding.includeBindings.setIncludes(0,
                new String[]{"view_loading_progressbar"},
                new int[]{1}, new int[]{R.layout.view_loading_progressbar});
        // No views are located by id; only the root and the include are mapped.
        viewIdMap = null;
    }
    public long dirtyFlags;
    public final LoadingBaseBinding loadingBinding;
    public final RelativeLayout containerLayout;

    public LoadingContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                LoadingContainerBinding.includeBindings, LoadingContainerBinding.viewIdMap));
    }

    private LoadingContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1L;
        this.loadingBinding = (LoadingBaseBinding) bindings[1];
        if (this.loadingBinding != null) {
            setContainedBinding(this.loadingBinding);
        }
        this.containerLayout = (RelativeLayout) bindings[0];
        this.containerLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
        // Runs the included binding's pending updates in the same pass.
        executeBindingsOn(loadingBinding);

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (loadingBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used. It only marks that a pass is due.
            this.dirtyFlags = 1L;
        }
        // The child is invalidated as well, so a full refresh also reaches the included progress
        // bar layout.
        this.loadingBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so any LiveData it observes follows the same
        // lifecycle.
        loadingBinding.setLifecycleOwner(lifecycleOwner);
    }
}
