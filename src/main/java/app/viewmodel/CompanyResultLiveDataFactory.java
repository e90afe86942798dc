/*
 * Returns a new, empty MediatorLiveData of Object on each invoke call. CompanyViewModel passes
 * INSTANCE to lazy, so the holder for company request results is made on the first read of
 * resultData.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompanyResultLiveDataFactory extends Lambda<MediatorLiveData<Object>> implements Function0<MediatorLiveData<Object>> {
    public static final CompanyResultLiveDataFactory INSTANCE = new CompanyResultLiveDataFactory();

    @NotNull
    @Override
    public MediatorLiveData<Object> invoke() {
        return new MediatorLiveData<>();
    }

    public CompanyResultLiveDataFactory() {
        super(0);
    }
}
