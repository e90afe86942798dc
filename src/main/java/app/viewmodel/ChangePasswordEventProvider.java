/*
 * Acts as the zero-argument factory that ChangePasswordViewModel hands to LazyKt.lazy for its
 * result LiveData. The super(0) call declares the lambda's arity as zero, which Function0
 * requires.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless shared INSTANCE. Every invoke returns a new MediatorLiveData of Object.
 */
public final class ChangePasswordEventProvider extends Lambda<MediatorLiveData<Object>> implements Function0<MediatorLiveData<Object>> {
    public static final ChangePasswordEventProvider INSTANCE = new ChangePasswordEventProvider();

    public ChangePasswordEventProvider() {
        super(0);
    }

    @Override
    public MediatorLiveData<Object> invoke() {
        return new MediatorLiveData<>();
    }
}
