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
public final class IndustryFilterViewModel extends PrefsViewModel {
    @NotNull
    public final Lazy titleData$delegate;
    public Integer companyId;
    public Integer cityId;
    @NotNull
    public ArrayList<Integer> selectedIds = new ArrayList<>();
    public Integer industryId;
    @NotNull
    public final Lazy emailData$delegate;
    @NotNull
    public final Lazy passwordData$delegate;
    @NotNull
    public final Lazy nameData$delegate;
    @NotNull
    public final Lazy phoneData$delegate;
    @NotNull
    public final Lazy cityData$delegate;

    /**
     * Each field is paired with the factory of the same name; swapping two factories would swap
     * which holder a getter returns.
     */
    public IndustryFilterViewModel(Application application) {
        super(application);
        emailData$delegate = LazyKt.lazy(LiveDataStringFactory.emailFactory);
        passwordData$delegate = LazyKt.lazy(LiveDataStringFactory.passwordFactory);
        nameData$delegate = LazyKt.lazy(LiveDataStringFactory.nameFactory);
        phoneData$delegate = LazyKt.lazy(LiveDataStringFactory.phoneFactory);
        cityData$delegate = LazyKt.lazy(LiveDataStringFactory.cityFactory);
        titleData$delegate = LazyKt.lazy(LiveDataStringFactory.titleFactory);
    }

    /**
     * Lazy.getValue returns the same instance on every call, so observers and writers share one
     * holder.
     */
    @NotNull
    public final MutableLiveData<String> getEmailData() {
        return (MutableLiveData) emailData$delegate.getValue();
    }

    @NotNull
    public final MutableLiveData<String> getPasswordData() {
        return (MutableLiveData) passwordData$delegate.getValue();
    }

    @NotNull
    public final MutableLiveData<String> getPhoneData() {
        return (MutableLiveData) phoneData$delegate.getValue();
    }

    @NotNull
    public final MutableLiveData<String> getNameData() {
        return (MutableLiveData) nameData$delegate.getValue();
    }

    @NotNull
    public final MutableLiveData<String> getCityData() {
        return (MutableLiveData) cityData$delegate.getValue();
    }

    @NotNull
    public final MutableLiveData<String> getTitleData() {
        return (MutableLiveData) titleData$delegate.getValue();
    }
}
