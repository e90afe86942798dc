package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UserProfileIntProvider extends Lambda<MutableLiveData<Integer>> implements Function0<MutableLiveData<Integer>> {

    public static final UserProfileIntProvider SECOND = new UserProfileIntProvider(1);
    public static final UserProfileIntProvider FOURTH = new UserProfileIntProvider(3);

    public static final UserProfileIntProvider THIRD = new UserProfileIntProvider(2);
    public static final UserProfileIntProvider FIRST = new UserProfileIntProvider(0);
    public final int index;

    public UserProfileIntProvider(int index) {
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
