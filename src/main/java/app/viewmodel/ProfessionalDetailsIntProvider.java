/*
 * Serves as the lazy initializer for ProfessionalDetailsViewModel's four Integer holders. When
 * invoke runs once per Lazy, each constant's index picks the holder's starting value.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProfessionalDetailsIntProvider extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {

    /**
     * Index order differs from declaration order: EXPERIENCE_MONTH is 0, EXPERIENCE_YEAR 1,
     * JOB_DURATION 2 and JOB_TYPE 3.
     */
    public static final ProfessionalDetailsIntProvider EXPERIENCE_YEAR = new ProfessionalDetailsIntProvider(1);
    public static final ProfessionalDetailsIntProvider JOB_TYPE = new ProfessionalDetailsIntProvider(3);

    public static final ProfessionalDetailsIntProvider JOB_DURATION = new ProfessionalDetailsIntProvider(2);
    public static final ProfessionalDetailsIntProvider EXPERIENCE_MONTH = new ProfessionalDetailsIntProvider(0);
    public final int index;

    public ProfessionalDetailsIntProvider(int index) {
        super(0);
        this.index = index;
    }

    /**
     * Index 3 starts at -1 and index 2 at 0. Indices 0 and 1 both fall through to a holder with no
     * initial value.
     */
    @Override
    public final MutableLiveData<Integer> invoke() {
        int i = this.index;
        // For JOB_DURATION, index 2 passes the first two tests and stops at the third, returning a
        // holder that holds 0. JOB_TYPE, index 3, goes one test further and gets -1.
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        // Any other index throws NullPointerException.
                        throw null;
                    }
                    return new MutableLiveData<Integer>(-1);
                }
                return new MutableLiveData<Integer>(0);
            }
        }
        return new MutableLiveData<Integer>();
    }
}
