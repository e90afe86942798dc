package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds a fresh MutableLiveData of String per invoke. Constants FIRST to FIFTH map to indices 0 to
 * 4, regardless of declaration order.
 */
public final class ProfessionalDetailsStringProvider extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final ProfessionalDetailsStringProvider FOURTH = new ProfessionalDetailsStringProvider(3);
    public static final ProfessionalDetailsStringProvider FIFTH = new ProfessionalDetailsStringProvider(4);
    public static final ProfessionalDetailsStringProvider FIRST = new ProfessionalDetailsStringProvider(0);
    public static final ProfessionalDetailsStringProvider THIRD = new ProfessionalDetailsStringProvider(2);
    public static final ProfessionalDetailsStringProvider SECOND = new ProfessionalDetailsStringProvider(1);
    public final int index;

    public ProfessionalDetailsStringProvider(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final MutableLiveData<String> invoke() {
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
