/*
 * Binds a DrawerMenuItem onto a drawer row: setItem stores the item, marks it dirty and schedules
 * a rebind, and executeBindings later copies the item's icon resource and name into the two views.
 * Dirty state lives in one bit mask guarded by the binding's own lock; invalidateAll sets the all
 * bit, so the first pass always runs.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dormedor.BR;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class DrawerItemBinding extends DrawerItemBaseBinding {

    @NonNull
    public final LinearLayout mboundView0;

    public DrawerItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 is the root LinearLayout, 1 the icon and 2 the name, found by tag since
        // no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private DrawerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // The binding tags are cleared once their views have been mapped into slots.
        this.icon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The item id, as passed to notifyPropertyChanged in setItem. Other ids return false.
        if (BR.item == variableId) {
            setItem((com.dormedor.model.DrawerMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.dormedor.model.DrawerMenuItem Item) {
        this.item = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setItem that arrives mid-pass is
        // kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int itemIcon = 0;
        java.lang.String itemItemName = null;
        com.dormedor.model.DrawerMenuItem item = this.item;

        // Mask 0x3 covers both item (0x1) and all (0x2); e.g. setItem alone leaves 0x1, and 0x1 &
        // 0x3 = 0x1, so the views are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the icon gets resource 0 and the name gets null text.
                if (item != null) {
                    // read item.icon
                    itemIcon = item.getIcon();
                    // read item.itemName
                    itemItemName = item.getItemName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.icon.setImageResource(itemIcon);
            TextViewBindingAdapter.setText(this.itemName, itemItemName);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): all
    flag mapping end*/
}
