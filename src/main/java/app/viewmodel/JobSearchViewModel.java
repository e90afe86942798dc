/*
 * Holds job search state and sends job list and filter requests whose replies land in resultData.
 * loadJobs picks the recommended or the general jobs endpoint, and applyFilter sends a filter map.
 * Each one wraps its call with CommonUtils.toLiveData and a result handler, then attaches it to
 * resultData with an observer that copies every value in. Paging and mode fields such as page,
 * hasMore, isRefreshing, nearByJob and listType are public for callers to read and write.
 * resultData is built lazily by SearchResultLiveDataFactory.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.dormedor.network.model.jobs.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;

import app.base.PrefsViewModel;
import app.network.callbacks.JobResultHandler;
import app.network.callbacks.JobFilterResultHandler;
import app.network.callbacks.JobServiceProvider;
import app.utils.CommonUtils;
import kotlin.LazyKt;
import kotlin.Lazy;

public final class JobSearchViewModel extends PrefsViewModel {
    public int page;
    public boolean hasMore;
    public boolean isRefreshing;
    public boolean nearByJob;
    public boolean isRecommended;
    public Long jobId;
    public Double latitude;
    public Double longitude;
    @NotNull
    public String listType = "any";
    public JobServiceProvider repository;
    @NotNull
    public MutableLiveData<ArrayList<Job>> jobsData = new MutableLiveData<>(new ArrayList<>());
    public ArrayList<String> experienceInYears;
    @NotNull
    public final Lazy resultData$delegate;

    // Clears the arguments flagged in mask, then loads jobs through the simple or the full search.
    public static void loadJobs(JobSearchViewModel viewModel, String listType, Boolean isFavorite, Boolean recommended, Boolean isApplied, Integer page, int mask) {
        // Each set bit nulls one argument: 1 listType, 2 isFavorite, 4 recommended, 8 isApplied,
        // 0x10 page. Mask 0x14 (20) clears recommended and page.
        if ((mask & 1) != 0) {
            listType = null;
        }
        if ((mask & 2) != 0) {
            isFavorite = null;
        }
        if ((mask & 4) != 0) {
            recommended = null;
        }
        if ((mask & 8) != 0) {
            isApplied = null;
        }
        if ((mask & 0x10) != 0) {
            page = null;
        }
        MediatorLiveData<Object> result = viewModel.getResultData();
        JobServiceProvider provider = viewModel.repository;
        // A null repository throws NullPointerException before any request is attached.
        if (provider == null) {
            throw null;
        }
        // When orFalse accepts recommended, getRecommendedJobs gets only listType and page; otherwise getJobs
        // also gets both filters.
        result.addSource(CommonUtils.toLiveData(CommonUtils.orFalse(recommended) ? provider.getApi().getRecommendedJobs(listType, page) : provider.getApi().getJobs(listType, isFavorite, isApplied, page), JobResultHandler.INSTANCE), new ViewModelForwardingObserver<>(viewModel));
    }

    /**
     * filters may be null and is handed to the service as is; replies go through
     * JobFilterResultHandler into resultData.
     */
    public final void applyFilter(@Nullable HashMap<String, Object> filters) {
        MediatorLiveData<Object> result = this.getResultData();
        // A null repository throws NullPointerException here.
        LiveData source = CommonUtils.toLiveData(this.repository.getApi().filterJobs(filters), JobFilterResultHandler.INSTANCE);
        result.addSource(source, new Observer() {
            @Override
            public final void onChanged(Object value) {
                JobSearchViewModel.this.getResultData().setValue(value);
            }
        });
    }

    @NotNull
    public final MutableLiveData<ArrayList<Job>> getJobsData() {
        // Returns the field itself, so callers share its holder and the list inside it.
        return jobsData;
    }

    @NotNull
    public final MediatorLiveData<Object> getResultData() {
        return (MediatorLiveData) resultData$delegate.getValue();
    }

    public JobSearchViewModel(Application application, JobServiceProvider sp) {
        super(application);
        repository = sp;
        // The first getResultData call creates the holder, and later calls return that same
        // instance.
        resultData$delegate = LazyKt.lazy(SearchResultLiveDataFactory.INSTANCE);
    }

}
