/*
 * Submits a job application as multipart form parts and publishes the reply through messageData.
 * Both upload overloads and uploadWithDefaults end in the three-argument upload. It sends params
 * plus optional image and CV parts to submitJobApplication, maps the reply with
 * JobDetailsResultHandler and attaches it to messageData. jobData, cvFolder, videoPath and cvPath
 * are state kept for callers; here only repository and messageData are used. Both holders are
 * created lazily.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.dormedor.network.model.jobs.Job;

import org.jetbrains.annotations.NotNull;

import java.io.File;
import java.util.HashMap;

import app.base.PrefsViewModel;
import app.network.callbacks.JobDetailsResultHandler;
import app.network.callbacks.JobServiceProvider;
import app.utils.CommonUtils;
import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class UploadViewModel extends PrefsViewModel {
    public File cvFolder;
    @NotNull
    public final Lazy jobData$delegate;
    @NotNull
    public final Lazy messageData$delegate;
    public JobServiceProvider repository;
    public String videoPath;
    public String cvPath;

    public final void upload(@NotNull HashMap<String, RequestBody> params, MultipartBody.Part image, MultipartBody.Part cv) {
        // A null params map throws NullPointerException naming params, before any request is
        // built.
        if (params != null) {
            MediatorLiveData<Object> messages = this.getMessageData();
            LiveData source = CommonUtils.toLiveData(this.repository.getApi().submitJobApplication(params, image, cv), JobDetailsResultHandler.INSTANCE);
            // The observer runs on the main thread and copies each reply from the request into
            // messageData.
            messages.addSource(source, new Observer() {
                @Override
                public final void onChanged(Object value) {
                    UploadViewModel.this.getMessageData().setValue(value);
                }
            });
        } else {
            Intrinsics.throwJavaNpe("params");
            throw null;
        }
    }

    public final void upload(@NotNull HashMap<String, RequestBody> params) {
        // Sends params with neither an image part nor a CV part.
        upload(params, null, null);
    }

    // Mask bit 2 leaves out the image part and bit 4 the CV part; otherwise the given parts are sent.
    public static void uploadWithDefaults(UploadViewModel viewModel, HashMap params, MultipartBody.Part image, MultipartBody.Part cv, int mask) {
        // Example: mask 6 sets both bits, so only params is sent, while mask 0 keeps both given
        // parts.
        int imageMask = mask & 2;
        int cvMask = mask & 4;
        viewModel.upload(params, imageMask != 0 ? null : image, cvMask != 0 ? null : cv);
    }

    public UploadViewModel(Application application, JobServiceProvider sp) {
        super(application);
        repository = sp;
        jobData$delegate = LazyKt.lazy(JobLiveDataFactory.INSTANCE);
        messageData$delegate = LazyKt.lazy(UploadResultLiveDataFactory.INSTANCE);
    }

    @NotNull
    public final MediatorLiveData<Job> getJobData() {
        return (MediatorLiveData) jobData$delegate.getValue();
    }

    @NotNull
    public final MediatorLiveData<Object> getMessageData() {
        return (MediatorLiveData) messageData$delegate.getValue();
    }
}
