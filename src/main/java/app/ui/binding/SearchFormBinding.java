package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SearchFormViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.obrolio.googlemap.customview.CustomAutoCompleteTextview;

/**
 * Base for the search form layout. The constructor receives every mapped view but keeps only the
 * seven fields below. The button, chip group, three other spinners and three text views are
 * accepted and not stored.
 */
public abstract class SearchFormBinding extends ViewDataBinding {

    public final CustomAutoCompleteTextview autoCompleteTextView;
    public final CustomAutoCompleteTextview autoCompleteTextView2;
    public final AppCompatEditText etKeyword;
    public final AppCompatEditText etTitle;
    public final TextView hintLabel;
    public final LinearLayout rootLayout;
    public final AppCompatSpinner spinner;

    /**
     * The subclass setters write these fields and then mark the binding dirty. Assigning the
     * fields directly does not request a rebind.
     */
    public boolean loading;
    public SearchFormViewModel viewModel;

    public SearchFormBinding(Object obj, View view, int i,
                             CustomAutoCompleteTextview autoCompleteTextView,
                             CustomAutoCompleteTextview autoCompleteTextView2,
                             MaterialButton materialButton, ChipGroup chipGroup, AppCompatEditText editText,
                             AppCompatEditText editText2, LinearLayout linearLayout,
                             AppCompatSpinner appCompatSpinner,
                             AppCompatSpinner appCompatSpinner2,
                             AppCompatSpinner appCompatSpinner3,
                             AppCompatSpinner appCompatSpinner4, TextView textView,
                             AppCompatTextView appCompatTextView,
                             AppCompatTextView appCompatTextView2,
                             AppCompatTextView appCompatTextView3) {
        super(obj, view, i);
        this.autoCompleteTextView = autoCompleteTextView;
        this.autoCompleteTextView2 = autoCompleteTextView2;
        this.etKeyword = editText;
        this.etTitle = editText2;
        this.rootLayout = linearLayout;
        this.spinner = appCompatSpinner;
        this.hintLabel = textView;
    }

    public abstract void setLoading(boolean loading);

    public abstract void setViewModel(SearchFormViewModel viewModel);

}
