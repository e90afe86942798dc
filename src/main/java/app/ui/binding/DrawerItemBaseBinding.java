/*
 * Abstract binding base for a navigation drawer row that shows an icon and a name, with a
 * DrawerMenuItem variable that subclasses bind through setItem.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.dormedor.model.DrawerMenuItem;

public abstract class DrawerItemBaseBinding extends ViewDataBinding {

    public final AppCompatImageView icon;

    public final AppCompatTextView itemName;

            /**
             * Read by DrawerItemBinding.executeBindings to fill icon and itemName; a null item
             * yields image resource 0 and null text.
             */
            public DrawerMenuItem     item;


    public DrawerItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView icon      , AppCompatTextView itemName     ) {
        super(_bindingComponent, _root, _localFieldCount);
                this.icon = icon;
            this.itemName = itemName;
    }

    public abstract void setItem(@Nullable DrawerMenuItem item);
}
