package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies one new q_2 of String per invoke call. The seven constants differ only in their index,
 * 0 to 6.
 */
public final class ProfileStringProvider extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {

    public static final ProfileStringProvider FOURTH = new ProfileStringProvider(3);
    public static final ProfileStringProvider FIFTH = new ProfileStringProvider(4);
    public static final ProfileStringProvider SIXTH = new ProfileStringProvider(5);
    public static final ProfileStringProvider SEVENTH = new ProfileStringProvider(6);
    public static final ProfileStringProvider FIRST = new ProfileStringProvider(0);
    public static final ProfileStringProvider SECOND = new ProfileStringProvider(1);
    public static final ProfileStringProvider THIRD = new ProfileStringProvider(2);
    public final int index;

    public ProfileStringProvider(int index) {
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
