package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the shared toolbar layout. It stores neither the toolbar nor its title view.
 */
public abstract class ToolbarBaseBinding extends ViewDataBinding {



    public ToolbarBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar      , androidx.appcompat.widget.AppCompatTextView toolbarTitle     ) {
        super(_bindingComponent, _root, _localFieldCount);
            }
}
