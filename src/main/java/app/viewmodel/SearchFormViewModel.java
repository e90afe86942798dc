/*
 * Holds the search filter form: boxed country, function and experience-year ids that stay null
 * until chosen, a list of selected ids, and six String holders. The constructor assigns each Lazy
 * after the super call, and the getters read them. The first getter call on a field builds its
 * holder through the matching factory, and later calls reuse that holder.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import app.base.PrefsViewModel;
import kotlin.LazyKt;
import kotlin.Lazy;

/**
 * Holds filter selections and six string holders; each holder comes from LiveDataStringFactory and
 * is reached through its Lazy field.
 */
public final class SearchFormViewModel extends PrefsViewModel {
    @NotNull
    public final Lazy minimumSalaryData$delegate;
    /**
     * Boxed, so an unset id is null rather than 0.
     */
    public Integer countryId;
    public Integer functionId;
    @NotNull
    public ArrayList<Integer> selectedIds = new ArrayList<>();
    public Integer experienceYear;
    @NotNull
    public final Lazy cityData$delegate;
    @NotNull
    public final Lazy companyNameData$delegate;
    @NotNull
    public final Lazy jobTitleData$delegate;
    @NotNull
    public final Lazy locationNameData$delegate;
    @NotNull
    public final Lazy messageData$delegate;

    /**
     * Each field is paired with the factory of the same name; swapping two factories would swap
     * which holder a getter returns.
     */
    public SearchFormViewModel(Application application) {
        super(application);
        // Each delegate is final and assigned exactly once here. lazy wraps the factory without
        // calling it, so no holder exists yet.
        cityData$delegate = LazyKt.lazy(LiveDataStringFactory.cityFactory);
        companyNameData$delegate = LazyKt.lazy(LiveDataStringFactory.companyNameFactory);
        jobTitleData$delegate = LazyKt.lazy(LiveDataStringFactory.jobTitleFactory);
        locationNameData$delegate = LazyKt.lazy(LiveDataStringFactory.locationNameFactory);
        messageData$delegate = LazyKt.lazy(LiveDataStringFactory.messageFactory);
        minimumSalaryData$delegate = LazyKt.lazy(LiveDataStringFactory.minimumSalaryFactory);
    }

    /**
     * Lazy.getValue returns the same instance on every call, so observers and writers share one
     * holder.
     */
    @NotNull
    public final MutableLiveData<String> getCityData() {
        return (MutableLiveData) cityData$delegate.getValue();
    }

    @NotNull
    public final MutableLiveData<String> getCompanyNameData() {
        return (MutableLiveData) companyNameData$delegate.getValue();
    }

    @NotNull
    public final MutableLiveData<String> getLocationNameData() {
        return (MutableLiveData) locationNameData$delegate.getValue();
    }

    @NotNull
    public final MutableLiveData<String> getJobTitleData() {
        return (MutableLiveData) jobTitleData$delegate.getValue();
    }

    @NotNull
    public final MutableLiveData<String> getMessageData() {
        return (MutableLiveData) messageData$delegate.getValue();
    }

    @NotNull
    public final MutableLiveData<String> getMinimumSalaryData() {
        // As with the other getters, the cast relies on the factory returning a MutableLiveData;
        // any other type fails here with ClassCastException.
        return (MutableLiveData) minimumSalaryData$delegate.getValue();
    }
}
