/*
 * Abstract base for the profile settings binding. It takes the screen's two check boxes and six
 * text views as constructor arguments, and passes the component, root view and observed-field
 * count to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ProfileSettingsBaseBinding extends ViewDataBinding {

    /**
     * ProfileSettingsBinding fills each argument from its mapBindings array and passes a
     * localFieldCount of 0.
     */
    public ProfileSettingsBaseBinding(Object bindingComponent, View view, int localFieldCount,
                                      AppCompatCheckBox cbLocationService,
                                      AppCompatCheckBox cbNotification,
                                      AppCompatTextView tvChangePassword,
                                      AppCompatTextView tvEditProfile,
                                      AppCompatTextView tvLocationService,
                                      AppCompatTextView tvMyVideo,
                                      AppCompatTextView tvNotifications,
                                      AppCompatTextView tvVersion) {
        super(bindingComponent, view, localFieldCount);
    }
}
