/*
 * Serves as one zero-argument factory class for six MutableLiveData of String holders, with one
 * static instance per named field. Each invoke returns a new, empty holder for every valid index,
 * so the index only tells the instances apart.
 */
package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataStringFactory extends Lambda<MutableLiveData<String>> implements Function0<MutableLiveData<String>> {
    public static final LiveDataStringFactory cityFactory = new LiveDataStringFactory(0);
    public static final LiveDataStringFactory companyNameFactory = new LiveDataStringFactory(1);
    public static final LiveDataStringFactory locationNameFactory = new LiveDataStringFactory(2);
    public static final LiveDataStringFactory messageFactory = new LiveDataStringFactory(3);
    public static final LiveDataStringFactory jobTitleFactory = new LiveDataStringFactory(4);
    public static final LiveDataStringFactory minimumSalaryFactory = new LiveDataStringFactory(5);
    public final int index;

    @NotNull
    @Override
    public final MutableLiveData<String> invoke() {
        switch (index) {
            case 0: return new MutableLiveData<>();
            case 1: return new MutableLiveData<>();
            case 2: return new MutableLiveData<>();
            case 3: return new MutableLiveData<>();
            case 4: return new MutableLiveData<>();
            case 5: return new MutableLiveData<>();
            // An index outside 0 to 5 makes throw null raise NullPointerException, so only the six
            // static instances work.
            default: throw null;
        }
    }

    public LiveDataStringFactory(int index) {
        // Arity 0 marks this Kotlin lambda as taking no arguments.
        super(0);
        this.index = index;
    }
}
