/*
 * Holds the professional-details form: a CV path and folder, a change flag, selected id and name
 * lists, a UserRequest, and nine holders built lazily by the two provider classes. Getters cast
 * each Lazy value to MutableLiveData, so the first getter call builds the holder and later calls
 * share it. The select methods write fixed codes into the job type and job duration holders, which
 * observers of those holders then receive.
 */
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

public final class ProfessionalDetailsViewModel extends PrefsViewModel {
    /**
     * cvPath, cvFolder and request start as null, and cvChanged and isEdit start as false.
     */
    public String cvPath;
    /**
     * Holders come from the providers' indices. ProfessionalDetailsIntProvider.JOB_TYPE starts at
     * -1 and JOB_DURATION at 0.
     */
    public final Lazy jobTypeLive$delegate = LazyKt.lazy(ProfessionalDetailsIntProvider.JOB_TYPE);
    public final Lazy locationNameLive$delegate = LazyKt.lazy(ProfessionalDetailsStringProvider.LOCATION_NAME);
    public final Lazy jobDurationLive$delegate = LazyKt.lazy(ProfessionalDetailsIntProvider.JOB_DURATION);
    /**
     * experienceMonth and experienceYear come from int provider indices 0 and 1, which build a
     * holder with no initial value.
     */
    private final Lazy experienceMonth = LazyKt.lazy(ProfessionalDetailsIntProvider.EXPERIENCE_MONTH);
    private final Lazy experienceYear = LazyKt.lazy(ProfessionalDetailsIntProvider.EXPERIENCE_YEAR);
    public final Lazy keySkillsLive$delegate = LazyKt.lazy(ProfessionalDetailsStringProvider.KEY_SKILLS);
    public final Lazy introTextLive$delegate = LazyKt.lazy(ProfessionalDetailsStringProvider.INTRO_TEXT);
    public final Lazy minimumSalaryLive$delegate = LazyKt.lazy(ProfessionalDetailsStringProvider.MINIMUM_SALARY);
    /**
     * Both lists start empty rather than null, so callers can add to them without a null check.
     */
    public ArrayList<Integer> selectedIds = new ArrayList<>();
    public ArrayList<String> selectedNames = new ArrayList<>();
    public boolean isEdit;
    public final Lazy messageLive$delegate = LazyKt.lazy(ProfessionalDetailsStringProvider.MESSAGE);
    public boolean cvChanged;
    public File cvFolder;
    public UserRequest request;

    public final MutableLiveData<String> getLocationName() {
        return (MutableLiveData) locationNameLive$delegate.getValue();
    }

    public final MutableLiveData<String> getIntroText() {
        return (MutableLiveData) introTextLive$delegate.getValue();
    }

    public final MutableLiveData<String> getMessage() {
        return (MutableLiveData) messageLive$delegate.getValue();
    }

    public final MutableLiveData<Integer> getJobDuration() {
        return (MutableLiveData) jobDurationLive$delegate.getValue();
    }

    public final MutableLiveData<Integer> getJobType() {
        return (MutableLiveData) jobTypeLive$delegate.getValue();
    }

    public final MutableLiveData<String> getKeySkills() {
        return (MutableLiveData) keySkillsLive$delegate.getValue();
    }

    public final MutableLiveData<String> getMinimumSalary() {
        return (MutableLiveData) minimumSalaryLive$delegate.getValue();
    }

    /**
     * Returns the index 0 holder, whose value is null until something sets it. Unboxing it to int
     * before then would throw NullPointerException.
     */
    public final MutableLiveData<Integer> getExperienceMonth() {
        return (MutableLiveData) experienceMonth.getValue();
    }

    public final MutableLiveData<Integer> getExperienceYear() {
        return (MutableLiveData) experienceYear.getValue();
    }

    /**
     * Sets the job type holder to the given code as is. No range check limits it to the three
     * job types.
     */
    public final void setJobType(int jobType) {
        // setValue replaces the value and notifies active observers at once. LiveData requires the
        // main thread for this call and throws IllegalStateException elsewhere.
        getJobType().setValue(jobType);
    }

    public final void selectFullTime(ActionClickListener listener) {
        // Full time writes 0, part time 1 and contract 2, each replacing the -1 the holder starts
        // with.
        setJobType(0);
    }

    public final void selectPartTime(ActionClickListener listener) {
        setJobType(1);
    }

    public final void selectContract(ActionClickListener listener) {
        setJobType(2);
    }

    public final void selectPermanent(ActionClickListener listener) {
        // Permanent writes 0, which is also the holder's starting value. setValue still notifies
        // observers even though the value is unchanged.
        getJobDuration().setValue(0);
    }

    public final void selectTemporary(ActionClickListener listener) {
        // Temporary writes 1, the only other duration code set here.
        getJobDuration().setValue(1);
    }

    public ProfessionalDetailsViewModel(Application application) {
        // Field initializers run after super returns, so every Lazy exists before this body. No
        // holder is built until its getter is called.
        super(application);
    }
}
