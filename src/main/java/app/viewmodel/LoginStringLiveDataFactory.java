package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Index 0 builds the email holder, 1 the password holder.
 */
public final class LoginStringLiveDataFactory extends Lambda<MediatorLiveData<String>> implements Function0<MediatorLiveData<String>> {
    public static final LoginStringLiveDataFactory emailFactory = new LoginStringLiveDataFactory(0);
    public static final LoginStringLiveDataFactory passwordFactory = new LoginStringLiveDataFactory(1);
    public final int index;

    /**
     * Both yield a fresh, empty MediatorLiveData; other indices throw a NullPointerException.
     */
    @NotNull
    @Override
    public final MediatorLiveData<String> invoke() {
        switch (index) {
            case 0: return new MediatorLiveData<>();
            case 1: return new MediatorLiveData<>();
            default: throw null;
        }
    }

    public LoginStringLiveDataFactory(int index) {
        super(0);
        this.index = index;
    }
}
