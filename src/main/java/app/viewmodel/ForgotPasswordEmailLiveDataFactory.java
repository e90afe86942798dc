/*
 * Returns a new, empty MediatorLiveData of String on each invoke call. ForgotPasswordViewModel
 * passes INSTANCE to lazy, so emailData is created on the first getEmailData call and then reused.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ForgotPasswordEmailLiveDataFactory extends Lambda<MediatorLiveData<String>> implements Function0<MediatorLiveData<String>> {
    public static final ForgotPasswordEmailLiveDataFactory INSTANCE = new ForgotPasswordEmailLiveDataFactory();

    @NotNull
    @Override
    public MediatorLiveData<String> invoke() {
        return new MediatorLiveData<>();
    }

    public ForgotPasswordEmailLiveDataFactory() {
        super(0);
    }
}
