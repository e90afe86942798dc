/*
 * Serves as the lazy initializer for the seven String holders of PersonalDetailsViewModel. Each
 * constant is handed to LazyKt.lazy, and the first getValue on that Lazy calls invoke once. The
 * index field picks a switch branch, and every branch in range builds the same empty holder. The
 * index therefore only separates valid constructions from invalid ones.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies one new MutableLiveData of String per invoke call. The seven constants differ only in
 * their index, 0 to 6.
 */
public final class PersonalDetailsStringProvider extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {

    /**
     * The constants are listed out of index order: CITY is 0 and PHONE is 6, for example. Each
     * in-range index has its own case, so all seven constants are valid.
     */
    public static final PersonalDetailsStringProvider FIRST_NAME = new PersonalDetailsStringProvider(3);
    public static final PersonalDetailsStringProvider LAST_NAME = new PersonalDetailsStringProvider(4);
    public static final PersonalDetailsStringProvider STATE = new PersonalDetailsStringProvider(5);
    public static final PersonalDetailsStringProvider PHONE = new PersonalDetailsStringProvider(6);
    public static final PersonalDetailsStringProvider CITY = new PersonalDetailsStringProvider(0);
    public static final PersonalDetailsStringProvider DATE_OF_BIRTH = new PersonalDetailsStringProvider(1);
    public static final PersonalDetailsStringProvider MESSAGE = new PersonalDetailsStringProvider(2);
    public final int index;

    /**
     * Any int is accepted here. A bad index is detected only when invoke runs.
     */
    public PersonalDetailsStringProvider(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final MutableLiveData<String> invoke() {
        // A call on STATE, index 5, takes case 5 and returns a new holder whose value is null
        // until set.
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
            case 5:
                return new MutableLiveData<String>();
            case 6:
                return new MutableLiveData<String>();
            default:
                // throw null raises NullPointerException, so any index outside 0 to 6 fails on
                // invoke, not at construction.
                throw null;
        }
    }
}
