package app.ui.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

/**
 * Chip item binding with no observed fields. executeBindings() only clears the flags, so nothing
 * is pushed to the chip from here.
 */
public class ChipBinding extends ItemJobTitleBinding {

    public long dirtyFlags = -1L;

    public ChipBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
                , (Chip) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.chip.setTag(null);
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
                // The initial bit 4 only keeps hasPendingBindings() true until the first
                // executeBindings() clears it.
                dirtyFlags = 4;
        }
        requestRebind();
    }


}
