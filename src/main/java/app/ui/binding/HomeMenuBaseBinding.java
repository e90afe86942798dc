/*
 * Abstract base for the home menu binding: it takes the menu's logo image and seven buttons as
 * constructor arguments, and passes the binding component, root view and observed-field count to
 * ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class HomeMenuBaseBinding extends ViewDataBinding {

    /**
     * HomeMenuBinding calls this with views taken from its mapBindings array and a localFieldCount
     * of 0.
     */
    public HomeMenuBaseBinding(Object bindingComponent, View view, int localFieldCount,
                               AppCompatButton btnECrush,
                               AppCompatButton btnSnappApprentice,
                               AppCompatButton btnDormeDor,
                               AppCompatButton btnSnappExec,
                               AppCompatButton btnSnappGrad,
                               AppCompatButton btnSnappResume,
                               AppCompatButton btnStudyFoundation,
                               AppCompatImageView ivLogo) {
        super(bindingComponent, view, localFieldCount);
    }
}
