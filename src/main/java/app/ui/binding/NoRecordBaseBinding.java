/*
 * Abstract data binding base for an empty-state layout; the constructor forwards the binding
 * component, root and field count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps only rootLayout as a field. ivNoRecord and txtNoRecordMessage are passed in but not stored.
 */
public abstract class NoRecordBaseBinding extends ViewDataBinding {

    public final android.widget.LinearLayout rootLayout;

    public NoRecordBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivNoRecord
        , android.widget.LinearLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView txtNoRecordMessage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // rootLayout is final, so this constructor is its only assignment.
        this.rootLayout = rootLayout;
    }


}
