/*
 * Receives the captured form views in a fixed order. The send button and email label arguments are
 * dropped, and subclasses implement setViewModel to supply the model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.viewmodel.ForgotPasswordViewModel;

/**
 * Base for the forgot-password form binding. It holds the input, the toolbar include and the
 * container.
 */
public abstract class ForgotPasswordBaseBinding extends ViewDataBinding {

    public final AppCompatEditText inputField;
    public final ToolbarBinding toolbar;
    public final LinearLayout container;
    /**
     * Not assigned in this class; it stays null until a subclass sets it.
     */
    public ForgotPasswordViewModel viewModel;

    public abstract void setViewModel(ForgotPasswordViewModel viewModel);

    public ForgotPasswordBaseBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton btnSend,
                           AppCompatEditText inputField, ToolbarBinding toolbar,
                           LinearLayout container, AppCompatTextView tvEmail) {
        // localFieldCount sizes the observable-field table for the subclass; view is the inflated
        // root.
        super(bindingComponent, view, localFieldCount);
        this.inputField = inputField;
        this.toolbar = toolbar;
        // The toolbar include may be null. The back-reference is set only when one is passed.
        if (toolbar != null)
            toolbar.mContainingBinding = this;
        this.container = container;
    }

}
