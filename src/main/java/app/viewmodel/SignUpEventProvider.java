/*
 * Provides the no-argument factory that SignUpViewModel hands to LazyKt.lazy for its result
 * holder. The MediatorLiveData is therefore created on the first getResult call.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared INSTANCE. Each invoke returns a new MediatorLiveData of Object.
 */
public final class SignUpEventProvider extends Lambda<MediatorLiveData<Object>> implements Function0<MediatorLiveData<Object>> {
    public static final SignUpEventProvider INSTANCE = new SignUpEventProvider();

    public SignUpEventProvider() {
        // Arity zero, as Function0 requires.
        super(0);
    }

    @Override
    public MediatorLiveData<Object> invoke() {
        return new MediatorLiveData<>();
    }
}
