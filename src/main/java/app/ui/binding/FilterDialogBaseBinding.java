/*
 * Holds the views of a filter dialog layout as final public fields, so callers reach them without
 * lookups. A subclass supplies the views already cast from its bindings array and runs the rebind
 * cycle.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Base type for the filter dialog binding. localFieldCount is the observed-field count handed to
 * ViewDataBinding.
 */
public abstract class FilterDialogBaseBinding extends ViewDataBinding {

    public final MaterialButton btnDone;
    public final FrameLayout container;
    public final AppCompatImageView ivClose;
    public final RecyclerView rvFilter;
    public final AppCompatTextView tvTitle;

    /**
     * Each view argument goes into the field of the same role, after ViewDataBinding has recorded
     * the root view and its localFieldCount observer slots.
     */
    public FilterDialogBaseBinding(Object bindingComponent, View view, int localFieldCount, MaterialButton
            btnDone, FrameLayout container, AppCompatImageView ivClose, RecyclerView rvFilter, AppCompatTextView tvTitle) {
        super(bindingComponent, view, localFieldCount);
        this.btnDone = btnDone;
        this.container = container;
        this.ivClose = ivClose;
        this.rvFilter = rvFilter;
        this.tvTitle = tvTitle;
    }

}
