/*
 * Holds typed references to the distance preferences screen's input views and the
 * PreferencesViewModel they show, and leaves the binding logic to a subclass. The constructor
 * passes the binding component, root view and observed-field count to ViewDataBinding, then stores
 * six of the views as final fields. The seven text view arguments are accepted but not kept.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.PreferencesViewModel;

public abstract class DistanceBinding extends ViewDataBinding {

    public final com.google.android.material.button.MaterialButton submitButton;
    public final androidx.appcompat.widget.AppCompatCheckBox newsletterCheckBox;
    public final androidx.appcompat.widget.AppCompatCheckBox notificationCheckBox;
    public final androidx.appcompat.widget.AppCompatEditText locationInput;
    public final android.widget.LinearLayout container;
    public final androidx.appcompat.widget.AppCompatSeekBar seekBar;
    /**
     * Not final, so setViewModel can replace it after construction. It stays null until a model is
     * set.
     */
    public PreferencesViewModel viewModel;

    public DistanceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton submitButton
        , androidx.appcompat.widget.AppCompatCheckBox newsletterCheckBox
        , androidx.appcompat.widget.AppCompatCheckBox notificationCheckBox
        , androidx.appcompat.widget.AppCompatEditText locationInput
        , android.widget.LinearLayout container
        , androidx.appcompat.widget.AppCompatSeekBar seekBar
        , androidx.appcompat.widget.AppCompatTextView tvDescription
        , androidx.appcompat.widget.AppCompatTextView tvDistance
        , androidx.appcompat.widget.AppCompatTextView tvDistanceNote
        , androidx.appcompat.widget.AppCompatTextView tvDistanceValue
        , androidx.appcompat.widget.AppCompatTextView tvEndDistance
        , androidx.appcompat.widget.AppCompatTextView tvPickYourLocation
        , androidx.appcompat.widget.AppCompatTextView tvStartDistance
        ) {
        // The local field count tells ViewDataBinding how many observed values it tracks by index.
        // Those indices are the ids later passed to onFieldChange.
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.newsletterCheckBox = newsletterCheckBox;
        this.notificationCheckBox = notificationCheckBox;
        this.locationInput = locationInput;
        this.container = container;
        this.seekBar = seekBar;
    }

    /**
     * DistanceBindingImpl stores the model and schedules a rebind, so the views take on its
     * values.
     */
    public abstract void setViewModel(PreferencesViewModel ViewModel);

}
