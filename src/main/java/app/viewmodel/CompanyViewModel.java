/*
 * Loads one company page for the id in companyId and publishes the reply through resultData. The
 * repository given at construction supplies the API. fetchCompany turns the getCompanyPage call
 * into LiveData with CommonUtils.toLiveData and CompanyResultHandler, then attaches it as a source
 * of resultData, whose observer copies each value back in. companyId must be set before
 * fetchCompany runs. companyData and resultData are created lazily on their first getter call, and
 * jobsData starts with an empty list.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dormedor.network.model.company.Company;
import com.dormedor.network.model.jobs.Job;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;

import app.base.PrefsViewModel;
import app.network.callbacks.CompanyResultHandler;
import app.network.callbacks.JobServiceProvider;
import app.utils.CommonUtils;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public final class CompanyViewModel extends PrefsViewModel {
    public Integer companyId;
    @NotNull
    public MutableLiveData<ArrayList<Job>> jobsData;
    public JobServiceProvider repository;
    @NotNull
    public final Lazy companyData$delegate;
    @NotNull
    public final Lazy resultData$delegate;

    public final void fetchCompany() {
        MediatorLiveData<Object> target = this.getResultData();
        JobServiceProvider rs = this.repository;
        Integer id = this.companyId;
        LiveData result;
        // A null companyId reaches throwNpe, which throws NullPointerException before any request
        // is made.
        if (id != null) {
            int idValue = id.intValue();
            result = CommonUtils.toLiveData(rs.getApi().getCompanyPage(idValue), CompanyResultHandler.INSTANCE);
            target.addSource(result, new Observer() {
                @Override
                public final void onChanged(Object value) {
                    CompanyViewModel.this.getResultData().setValue(value);
                }
            });
            return;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    @NotNull
    public final MediatorLiveData<Company> getCompanyData() {
        // The first call runs CompanyLiveDataFactory.invoke, and later calls return that same
        // cached instance.
        return (MediatorLiveData) companyData$delegate.getValue();
    }

    @NotNull
    public final MediatorLiveData<Object> getResultData() {
        return (MediatorLiveData) resultData$delegate.getValue();
    }

    public CompanyViewModel(Application application, JobServiceProvider rs) {
        super(application);
        repository = rs;
        ArrayList<Job> jobs = new ArrayList<>();
        jobsData = new MutableLiveData<>(jobs);
        companyData$delegate = LazyKt.lazy(CompanyLiveDataFactory.INSTANCE);
        resultData$delegate = LazyKt.lazy(CompanyResultLiveDataFactory.INSTANCE);
    }


}
