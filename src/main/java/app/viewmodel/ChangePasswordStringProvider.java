/*
 * Serves as the zero-argument factory behind the three text fields of ChangePasswordViewModel,
 * with one shared constant per field. Each constant is handed to LazyKt.lazy, so that field's
 * LiveData is only built when it is first accessed.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke builds a fresh MediatorLiveData of String. VERIFICATION_CODE, CONFIRM_PASSWORD and
 * NEW_PASSWORD map to indices 0, 1 and 2, and other indices throw NullPointerException.
 */
public final class ChangePasswordStringProvider extends Lambda<MediatorLiveData<String>> implements Function0<MediatorLiveData<String>> {
    public static final ChangePasswordStringProvider CONFIRM_PASSWORD = new ChangePasswordStringProvider(1);
    public static final ChangePasswordStringProvider VERIFICATION_CODE = new ChangePasswordStringProvider(0);
    public static final ChangePasswordStringProvider NEW_PASSWORD = new ChangePasswordStringProvider(2);
    /**
     * Chooses the switch branch in invoke, and is set only by the constructor.
     */
    public final int index;

    public ChangePasswordStringProvider(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final MediatorLiveData<String> invoke() {
        switch (this.index) {
            case 0:
                return new MediatorLiveData<String>();
            case 1:
                return new MediatorLiveData<String>();
            case 2:
                return new MediatorLiveData<String>();
            default:
                // throw null raises NullPointerException, so an index outside 0 to 2 fails only
                // when invoke runs, not when the object is constructed.
                throw null;
        }
    }
}
