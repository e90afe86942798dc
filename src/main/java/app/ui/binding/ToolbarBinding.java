/*
 * Abstract data binding base for the shared toolbar layout; the constructor only forwards the
 * binding component, root and observed-field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the shared toolbar layout. It stores neither the toolbar nor its title view.
 */
public abstract class ToolbarBinding extends ViewDataBinding {



    public ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Toolbar toolbar      , androidx.appcompat.widget.AppCompatTextView toolbarTitle     ) {
        super(_bindingComponent, _root, _localFieldCount);
            }
}
