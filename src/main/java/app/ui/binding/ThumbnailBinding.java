/*
 * Binds a thumbnail layout that has no expressions. mapBindings fills three slots (root frame,
 * thumbnail, play icon), and the constructor tags the root with this binding and schedules a
 * rebind. executeBindings only clears the pending flag, so nothing is pushed to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormedor.R;
import com.dormedor.widget.SquareImageView;

public class ThumbnailBinding extends ThumbnailBaseBinding {

    public static final SparseIntArray viewIdMap;

    /**
     * Starts with every bit set; the constructor's invalidateAll() replaces it with 4.
     */
    public long dirtyFlags = -1L;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivThumb, 1);
        viewIdMap.put(R.id.ivPlay, 2);
    }

    public ThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the root frame, and 1 and 2 for the two ids in viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private ThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (SquareImageView) bindings[1]
                , (FrameLayout) bindings[0]);

        // Clears the root's layout tag and stores this binding under the dataBinding id, so the
        // binding can be retrieved from the view.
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
        // Always false, because no observer slots exist to report a change.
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
                // The initial bit 4 keeps hasPendingBindings() true until the first
                // executeBindings() clears it.
                dirtyFlags = 4;
        }
        requestRebind();
    }

}
