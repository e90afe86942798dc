/*
 * Gives PersonalDetailsViewModel a no-argument factory for a MediatorLiveData of Object. The
 * factory is passed to LazyKt.lazy, so a holder is built only when that Lazy is first read.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared INSTANCE. Each invoke call returns a new, separate MediatorLiveData.
 */
public final class PersonalDetailsEventProvider extends Lambda<MediatorLiveData<Object>> implements Function0<MediatorLiveData<Object>> {
    public static final PersonalDetailsEventProvider INSTANCE = new PersonalDetailsEventProvider();

    public PersonalDetailsEventProvider() {
        // Arity zero, matching Function0.
        super(0);
    }

    @Override
    public MediatorLiveData<Object> invoke() {
        return new MediatorLiveData<>();
    }
}
