package app.viewmodel;

import android.app.Application;

import com.dormedor.network.model.apirequest.UserRequest;

import java.io.File;
import java.util.ArrayList;

import app.actions.ActionClickListener;
import app.base.PrefsViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class UserProfileViewModel extends PrefsViewModel {
    public String userName;
    /**
     * Holders come from the providers' indices. Progress uses UserProfileIntProvider FOURTH, which
     * starts at -1, and status uses THIRD, which starts at 0.
     */
    public final Lazy progressLive$delegate = LazyKt.lazy(UserProfileIntProvider.FOURTH);
    public final Lazy nameLive$delegate = LazyKt.lazy(UserProfileStringProvider.FIRST);
    public final Lazy statusLive$delegate = LazyKt.lazy(UserProfileIntProvider.THIRD);
    /**
     * retryCount and resultCode come from int provider indices 0 and 1, which build a holder with
     * no initial value.
     */
    private final Lazy retryCount = LazyKt.lazy(UserProfileIntProvider.FIRST);
    private final Lazy resultCode = LazyKt.lazy(UserProfileIntProvider.SECOND);
    public final Lazy addressLive$delegate = LazyKt.lazy(UserProfileStringProvider.FOURTH);
    public final Lazy emailLive$delegate = LazyKt.lazy(UserProfileStringProvider.SECOND);
    public final Lazy bioLive$delegate = LazyKt.lazy(UserProfileStringProvider.FIFTH);
    public ArrayList<Integer> selectedIds = new ArrayList<>();
    public ArrayList<String> selectedNames = new ArrayList<>();
    public boolean uploading;
    public final Lazy phoneLive$delegate = LazyKt.lazy(UserProfileStringProvider.THIRD);
    public boolean avatarChanged;
    public File avatarFile;
    public UserRequest request;

    public final MutableLiveData<String> getName() {
        return (MutableLiveData) nameLive$delegate.getValue();
    }

    public final MutableLiveData<String> getEmail() {
        return (MutableLiveData) emailLive$delegate.getValue();
    }

    public final MutableLiveData<String> getPhone() {
        return (MutableLiveData) phoneLive$delegate.getValue();
    }

    public final MutableLiveData<Integer> getStatus() {
        return (MutableLiveData) statusLive$delegate.getValue();
    }

    public final MutableLiveData<Integer> getProgress() {
        return (MutableLiveData) progressLive$delegate.getValue();
    }

    public final MutableLiveData<String> getAddress() {
        return (MutableLiveData) addressLive$delegate.getValue();
    }

    public final MutableLiveData<String> getBio() {
        return (MutableLiveData) bioLive$delegate.getValue();
    }

    public final MutableLiveData<Integer> getRetryCount() {
        return (MutableLiveData) retryCount.getValue();
    }

    public final MutableLiveData<Integer> getResultCode() {
        return (MutableLiveData) resultCode.getValue();
    }

    /**
     * Sets the progress holder to the given percentage as is. No range check limits it to 0 to
     * 100.
     */
    public final void updateProgress(int percentage) {
        getProgress().setValue(percentage);
    }

    public final void attachCV(ActionClickListener listener) {
        updateProgress(0);
    }

    public final void loadIndustries(ActionClickListener listener) {
        updateProgress(1);
    }

    public final void loadJobTitles(ActionClickListener listener) {
        updateProgress(2);
    }

    public final void removeCV(ActionClickListener listener) {
        getStatus().setValue(0);
    }

    public final void loadSalaries(ActionClickListener listener) {
        getStatus().setValue(1);
    }

    public UserProfileViewModel(Application application) {
        super(application);
    }
}
