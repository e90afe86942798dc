/*
 * Serves as the lazy initializer for ProfessionalDetailsViewModel's five String holders. Each
 * constant goes to LazyKt.lazy, and invoke runs once, on the first getValue of that Lazy.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a fresh MutableLiveData of String per invoke. The five constants map to indices 0 to 4,
 * regardless of declaration order.
 */
public final class ProfessionalDetailsStringProvider extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    /**
     * KEY_SKILLS is 3 and MINIMUM_SALARY is 4, even though they are declared first. Every index
     * from 0 to 4 has a case, so all five constants are valid.
     */
    public static final ProfessionalDetailsStringProvider KEY_SKILLS = new ProfessionalDetailsStringProvider(3);
    public static final ProfessionalDetailsStringProvider MINIMUM_SALARY = new ProfessionalDetailsStringProvider(4);
    public static final ProfessionalDetailsStringProvider LOCATION_NAME = new ProfessionalDetailsStringProvider(0);
    public static final ProfessionalDetailsStringProvider MESSAGE = new ProfessionalDetailsStringProvider(2);
    public static final ProfessionalDetailsStringProvider INTRO_TEXT = new ProfessionalDetailsStringProvider(1);
    public final int index;

    /**
     * The constructor does no range check, so a bad index fails only when invoke runs.
     */
    public ProfessionalDetailsStringProvider(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final MutableLiveData<String> invoke() {
        // All five cases build the same empty holder, whose value is null until set.
        switch (this.index) {
            case 0:
                return new MutableLiveData<String>();
            case 1:
                return new MutableLiveData<String>();
            case 2:
                return new MutableLiveData<String>();
            case 3:
                return new MutableLiveData<String>();
            case 4:
                return new MutableLiveData<String>();
            default:
                // throw null raises NullPointerException for any index outside 0 to 4.
                throw null;
        }
    }
}
