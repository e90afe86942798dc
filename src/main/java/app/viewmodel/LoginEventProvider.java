package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared INSTANCE. Each invoke returns a new o_2 of Object.
 */
public final class LoginEventProvider extends Lambda<MediatorLiveData<Object>> implements Function0<MediatorLiveData<Object>> {
    public static final LoginEventProvider INSTANCE = new LoginEventProvider();

    public LoginEventProvider() {
        super(0);
    }

    @Override
    public MediatorLiveData<Object> invoke() {
        return new MediatorLiveData<>();
    }
}
