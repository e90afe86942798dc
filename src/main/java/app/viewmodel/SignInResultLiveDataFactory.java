/*
 * Provides the no-argument factory that SignInViewModel passes to LazyKt.lazy for its result
 * holder. The MediatorLiveData is therefore built on the first getResultData call.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Single instance supplying the result holder; each invoke builds a new MediatorLiveData.
 */
public final class SignInResultLiveDataFactory extends Lambda<MediatorLiveData<Object>> implements Function0<MediatorLiveData<Object>> {
    public static final SignInResultLiveDataFactory INSTANCE = new SignInResultLiveDataFactory();

    @NotNull
    @Override
    public MediatorLiveData<Object> invoke() {
        return new MediatorLiveData<>();
    }

    public SignInResultLiveDataFactory() {
        // Zero is the arity, matching Function0.
        super(0);
    }
}
