package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Base type for the filter dialog binding. The index argument is the observed-field count handed
 * to ViewDataBinding.
 */
public abstract class FilterDialogBaseBinding extends ViewDataBinding {

    public FilterDialogBaseBinding(Object bindingComponent, View view, int index, MaterialButton
            btnDone, FrameLayout container, AppCompatImageView ivClose, RecyclerView rvFilter, AppCompatTextView tvTitle) {
        super(bindingComponent, view, index);
    }

}
