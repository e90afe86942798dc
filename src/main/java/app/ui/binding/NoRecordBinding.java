/*
 * Binding for a static empty-state layout: an image and a message inside a LinearLayout. It has no
 * variables and observes nothing, so its one flag only reports that a pass is due, and
 * executeBindings just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dormedor.R;

public class NoRecordBinding extends NoRecordBaseBinding {

    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Slots 1 and 2 are located by id; slot 0 is the root.
        viewIdMap.put(R.id.ivNoRecord, 1);
        viewIdMap.put(R.id.txtNoRecordMessage, 2);
    }
    public long dirtyFlags;

    public NoRecordBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap));
    }

    private NoRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[0]
                , (AppCompatTextView) bindings[2]);
        // Set to -1 here, then replaced with 1 by invalidateAll at the end of the constructor.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag((Object) null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int fieldId, Object observable, int fieldType) {
        return false;
    }
    @Override
    public void executeBindings() {
        // There is nothing to write to the views. Clearing the flag is what makes
        // hasPendingBindings return false afterward.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only bit used. It marks a pending pass, and the pass has no view work to
            // do.
            this.dirtyFlags = 1;
        }
        this.requestRebind();
    }
}
