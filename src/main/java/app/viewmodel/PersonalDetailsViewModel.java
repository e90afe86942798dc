/*
 * Holds the personal-details form state: seven String holders built on demand through Kotlin Lazy
 * delegates, plus plain fields for an image path, ids, gender and two flags. Each getter reads its
 * delegate, so the first call runs the matching PersonalDetailsStringProvider and later calls
 * return that same holder. Views can observe and write through these getters, while the plain
 * fields carry no change notification.
 */
package app.viewmodel;

import android.app.Application;

import app.base.PrefsViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PersonalDetailsViewModel extends PrefsViewModel {
    /**
     * Each holder comes from a PersonalDetailsStringProvider whose index, not its constant name,
     * picks the branch. FIRST_NAME, for example, is index 3.
     */
    public final Lazy firstNameLive$delegate = LazyKt.lazy(PersonalDetailsStringProvider.FIRST_NAME);
    /**
     * LazyKt.lazy stores the provider without calling it, so no holder exists until its getter
     * runs.
     */
    public final Lazy lastNameLive$delegate = LazyKt.lazy(PersonalDetailsStringProvider.LAST_NAME);
    public final Lazy cityLive$delegate = LazyKt.lazy(PersonalDetailsStringProvider.CITY);
    public final Lazy phoneLive$delegate = LazyKt.lazy(PersonalDetailsStringProvider.PHONE);
    public final Lazy stateLive$delegate = LazyKt.lazy(PersonalDetailsStringProvider.STATE);
    public final Lazy dateOfBirthLive$delegate = LazyKt.lazy(PersonalDetailsStringProvider.DATE_OF_BIRTH);
    public final Lazy messageLive$delegate = LazyKt.lazy(PersonalDetailsStringProvider.MESSAGE);
    /**
     * Plain fields are not observable, so changing one notifies no observer.
     */
    public String imagePath;
    /**
     * nationalityId, gender and countryId are boxed, so they start as null rather than 0.
     */
    public Integer nationalityId;
    /**
     * consentPush and isEdit start as false.
     */
    public boolean consentPush;
    public boolean isEdit;
    public Integer gender;
    public Integer countryId;

    /**
     * Every getter casts the delegate's value to MutableLiveData. A provider returning another
     * type would fail here with ClassCastException.
     */
    public final MutableLiveData<String> getFirstName() {
        return (MutableLiveData) firstNameLive$delegate.getValue();
    }

    public final MutableLiveData<String> getLastName() {
        return (MutableLiveData) lastNameLive$delegate.getValue();
    }

    public final MutableLiveData<String> getCity() {
        return (MutableLiveData) cityLive$delegate.getValue();
    }

    public final MutableLiveData<String> getPhone() {
        return (MutableLiveData) phoneLive$delegate.getValue();
    }

    public final MutableLiveData<String> getState() {
        return (MutableLiveData) stateLive$delegate.getValue();
    }

    public final MutableLiveData<String> getDateOfBirth() {
        return (MutableLiveData) dateOfBirthLive$delegate.getValue();
    }

    public final MutableLiveData<String> getMessage() {
        return (MutableLiveData) messageLive$delegate.getValue();
    }

    public PersonalDetailsViewModel(Application app) {
        // Field initializers run after super returns and before this body, so every delegate above
        // already exists here. None of them has built a holder yet.
        super(app);
        // a result holder is created here but never kept
        LazyKt.lazy(PersonalDetailsEventProvider.INSTANCE);
    }
}
