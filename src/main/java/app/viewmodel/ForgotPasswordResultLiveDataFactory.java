/*
 * Returns a new, empty MediatorLiveData of Object on each invoke call. ForgotPasswordViewModel
 * uses it lazily as resultData, where both validation messages and reset replies land.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordResultLiveDataFactory extends Lambda<MediatorLiveData<Object>> implements Function0<MediatorLiveData<Object>> {
    public static final ForgotPasswordResultLiveDataFactory INSTANCE = new ForgotPasswordResultLiveDataFactory();

    @NotNull
    @Override
    public MediatorLiveData<Object> invoke() {
        return new MediatorLiveData<>();
    }

    public ForgotPasswordResultLiveDataFactory() {
        super(0);
    }
}
