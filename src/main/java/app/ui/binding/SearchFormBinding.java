/*
 * Abstract base for the job search form binding. The constructor receives every view of the form
 * and stores the inputs, spinner, hint label and root that the subclass updates. Two public fields
 * hold the loading flag and the SearchFormViewModel recorded by the abstract setters.
 * SearchFormBindingImpl supplies those setters and the pass that pushes the values into the views.
 */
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

public abstract class SearchFormBinding extends ViewDataBinding {

    public final CustomAutoCompleteTextview cityInput;
    public final CustomAutoCompleteTextview jobTitleInput;
    public final AppCompatEditText minSalaryInput;
    public final AppCompatEditText companyNameInput;
    public final TextView hintLabel;
    public final LinearLayout rootLayout;
    public final AppCompatSpinner expYearSpinner;

    /**
     * Written by setLoading and read by executeBindings, which passes it to CommonUtils.bindState
     * for the experience label and the year spinner.
     */
    public boolean loading;
    /**
     * May be null. executeBindings and the inverse listeners then treat every LiveData as absent.
     */
    public SearchFormViewModel viewModel;

    public SearchFormBinding(Object bindingComponent, View view, int localFieldCount,
                             CustomAutoCompleteTextview cityInput,
                             CustomAutoCompleteTextview jobTitleInput,
                             MaterialButton btnSearchJobs, ChipGroup cgIndustry, AppCompatEditText minSalaryInput,
                             AppCompatEditText companyNameInput, LinearLayout rootLayout,
                             AppCompatSpinner expYearSpinner,
                             AppCompatSpinner spFunctions,
                             AppCompatSpinner spLocations,
                             AppCompatSpinner spSalaryBase, TextView hintLabel,
                             AppCompatTextView tvPickYourLocation,
                             AppCompatTextView tvSearchByCompanyName,
                             AppCompatTextView tvVoiceSearch) {
        super(bindingComponent, view, localFieldCount);
        this.cityInput = cityInput;
        this.jobTitleInput = jobTitleInput;
        this.minSalaryInput = minSalaryInput;
        this.companyNameInput = companyNameInput;
        this.rootLayout = rootLayout;
        this.expYearSpinner = expYearSpinner;
        this.hintLabel = hintLabel;
    }

    /**
     * Implementations store the value and schedule a rebind; the views change only when
     * executeBindings runs.
     */
    public abstract void setLoading(boolean loading);

    public abstract void setViewModel(SearchFormViewModel viewModel);

}
