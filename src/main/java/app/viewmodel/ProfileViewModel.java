package app.viewmodel;

import android.app.Application;

import app.base.PrefsViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ProfileViewModel extends PrefsViewModel {
    /**
     * Each holder comes from a ProfileStringProvider whose index, not its constant name, picks the
     * branch. Title uses FOURTH, which is index 3.
     */
    public final Lazy titleLive$delegate = LazyKt.lazy(ProfileStringProvider.FOURTH);
    public final Lazy descriptionLive$delegate = LazyKt.lazy(ProfileStringProvider.FIFTH);
    public final Lazy errorMessageLive$delegate = LazyKt.lazy(ProfileStringProvider.FIRST);
    public final Lazy hintLive$delegate = LazyKt.lazy(ProfileStringProvider.SEVENTH);
    public final Lazy noteLive$delegate = LazyKt.lazy(ProfileStringProvider.SIXTH);
    public final Lazy subtitleLive$delegate = LazyKt.lazy(ProfileStringProvider.SECOND);
    public final Lazy successMessageLive$delegate = LazyKt.lazy(ProfileStringProvider.THIRD);
    public String pendingValue;
    /**
     * nationalityId, minCount and countryId are boxed, so they start as null rather than 0.
     */
    public Integer nationalityId;
    public boolean visible;
    public boolean loading;
    public Integer minCount;
    public Integer countryId;

    /**
     * Every getter casts the delegate's value to q_2. A provider returning another type would fail
     * here with ClassCastException.
     */
    public final MutableLiveData<String> getTitle() {
        return (MutableLiveData) titleLive$delegate.getValue();
    }

    public final MutableLiveData<String> getDescription() {
        return (MutableLiveData) descriptionLive$delegate.getValue();
    }

    public final MutableLiveData<String> getErrorMessage() {
        return (MutableLiveData) errorMessageLive$delegate.getValue();
    }

    public final MutableLiveData<String> getHint() {
        return (MutableLiveData) hintLive$delegate.getValue();
    }

    public final MutableLiveData<String> getNote() {
        return (MutableLiveData) noteLive$delegate.getValue();
    }

    public final MutableLiveData<String> getSubtitle() {
        return (MutableLiveData) subtitleLive$delegate.getValue();
    }

    public final MutableLiveData<String> getSuccessMessage() {
        return (MutableLiveData) successMessageLive$delegate.getValue();
    }

    public ProfileViewModel(Application app) {
        super(app);
        // a result holder is created here but never kept
        LazyKt.lazy(ProfileEventProvider.INSTANCE);
    }
}
