/*
 * Serves as the lazy initializer for SignUpViewModel's three String holders. LazyKt.lazy calls
 * invoke once per Lazy, on its first getValue.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Each invoke creates a new MutableLiveData of String. CONFIRM_PASSWORD, EMAIL and PASSWORD map to
 * 0, 1 and 2, and other indices throw NullPointerException.
 */
public final class SignUpStringProvider extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final SignUpStringProvider CONFIRM_PASSWORD = new SignUpStringProvider(0);
    /**
     * PASSWORD is declared before EMAIL but has index 2. Only the index, not the declaration
     * order, picks the branch.
     */
    public static final SignUpStringProvider PASSWORD = new SignUpStringProvider(2);
    public static final SignUpStringProvider EMAIL = new SignUpStringProvider(1);
    public final int index;

    public SignUpStringProvider(int index) {
        super(0);
        this.index = index;
    }

    @Override
    public final MutableLiveData<String> invoke() {
        // All three cases build the same empty holder; the default throw is the only case that
        // behaves differently.
        switch (this.index) {
            case 0:
                return new MutableLiveData<String>();
            case 1:
                return new MutableLiveData<String>();
            case 2:
                return new MutableLiveData<String>();
            default:
                throw null;
        }
    }
}
