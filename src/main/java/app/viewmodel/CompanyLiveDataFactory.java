/*
 * Supplies a new, empty MediatorLiveData of Company on each invoke call, as a zero-argument Kotlin
 * function. CompanyViewModel hands INSTANCE to lazy, so it runs on the first getCompanyData call.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import com.dormedor.network.model.company.Company;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CompanyLiveDataFactory extends Lambda<MediatorLiveData<Company>> implements Function0<MediatorLiveData<Company>> {
    public static final CompanyLiveDataFactory INSTANCE = new CompanyLiveDataFactory();

    @NotNull
    @Override
    public MediatorLiveData<Company> invoke() {
        return new MediatorLiveData<>();
    }

    public CompanyLiveDataFactory() {
        super(0);
    }
}
