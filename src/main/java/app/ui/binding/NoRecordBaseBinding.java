package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Keeps only rootLayout as a field. ivIcon and tvTitle are passed in but not stored.
 */
public abstract class ActionBarBinding extends ViewDataBinding {

    public final android.widget.LinearLayout rootLayout;

    public ActionBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivIcon
        , android.widget.LinearLayout rootLayout
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }


}
