/*
 * Sends the candidate's profile and an optional CV file as one multipart update. uploadCv
 * serializes userRequest with Gson, turns each JSON field into a text part, adds the file at
 * filePath as a "cv" part, and calls updateCandidate on the repository's API. The call's LiveData,
 * passed through UserInfoStatusHandler, becomes a source of liveData. Callers set userRequest and
 * filePath before calling uploadCv.
 */
package app.viewmodel;

import app.utils.CommonUtils;

import android.app.Application;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.dormedor.network.model.apirequest.UserRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import app.base.PrefsViewModel;
import app.login.DataHelper;
import app.network.callbacks.ServiceProvider;
import app.network.callbacks.UserInfoStatusHandler;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class CvUploadViewModel extends PrefsViewModel {

    public UserRequest userRequest;
    public String filePath;
    public ServiceProvider repository;
    /**
     * Built on the first getLiveData call through CvUploadLiveDataFactory and kept for the view
     * model's lifetime.
     */
    private final Lazy liveData;

    public CvUploadViewModel(Application appContext, ServiceProvider repository) {
        super(appContext);
        this.repository = repository;
        liveData = LazyKt.lazy(CvUploadLiveDataFactory.INSTANCE);
    }

    /**
     * Does nothing when userRequest is null. Errors while building parts or starting the call are
     * printed and their message is posted to liveData as a MessageArgument.
     */
    public final void uploadCv() {
        // Exceptions from building the JSON object are passed on unchanged.
        try {
            if (userRequest != null) {
                String jsonString = new Gson().toJson(userRequest);
                JSONObject jObject = new JSONObject(jsonString);
                HashMap<String, RequestBody> map = new HashMap<>();
                try {
                    Iterator<String> keys = jObject.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        String value = jObject.getString(key);
                        RequestBody body;
                        // job_titles is rebuilt from the list itself, not its JSON text. Each
                        // title gets a leading comma and the first comma is dropped, so ["Cook",
                        // "Driver"] builds ",Cook,Driver" and sends "Cook,Driver".
                        if ("job_titles".equals(key)) {
                            StringBuilder jobTitle = new StringBuilder();
                            UserRequest request = userRequest;
                            if (request != null) {
                                Iterable<String> jobTitles = request.getJobTitles();
                                if (jobTitles != null) {
                                    for (String title : jobTitles) {
                                        jobTitle.append(",");
                                        jobTitle.append(title);
                                    }
                                }
                            }
                            // An empty list has no comma to drop and is sent as an empty string.
                            body = DataHelper.INSTANCE.toRequestBody(jobTitle.length() > 0 ? jobTitle.substring(1) : "");
                        } else {
                            // Other fields are skipped when empty, and the rest lose every square
                            // bracket, so a field whose JSON text is [1,2] is sent as 1,2.
                            if (value == null || value.length() == 0) {
                                continue;
                            }
                            body = DataHelper.INSTANCE.toRequestBody(
                                    StringsKt.replace(StringsKt.replace(value, "[", "", false), "]", "", false));
                        }
                        map.put(key, body);
                    }
                    MultipartBody.Part pdfFilePart = null;
                    // No cv part is built when filePath is null or empty.
                    if (!TextUtils.isEmpty(filePath)) {
                        File file = new File(filePath);
                        // The part is typed by the file's extension, as the apply screen's CV part is.
                        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilesKt.getExtension(file).toLowerCase());
                        // The extension is lowercased so PDF and pdf map alike. An unknown
                        // extension yields a null media type instead of an error.
                        RequestBody fileReqBody2 = RequestBody.create(
                                type != null ? MediaType.parse(type) : null, file);
                        pdfFilePart = MultipartBody.Part.createFormData("cv", file.getName(), fileReqBody2);
                    }

                    // Each call adds another source, and every value the request emits is copied
                    // into liveData with setValue.
                    getLiveData().addSource(CommonUtils.toLiveData(repository.getApi()
                            .updateCandidate(map, pdfFilePart), UserInfoStatusHandler.INSTANCE), new Observer<Object>() {
                        @Override
                        public void onChanged(Object it) {
                            getLiveData().setValue(it);
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    // The exception's message, possibly null, reaches liveData observers in place
                    // of a server response.
                    getLiveData().setValue(new ViewModelArgument.MessageArgument(ex.getMessage()));
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow itself throws the original throwable unwrapped, so this throw is never
            // reached.
            throw sneakyThrow(thrown);
        }
    }

    public final MediatorLiveData<Object> getLiveData() {
        return (MediatorLiveData<Object>) liveData.getValue();
    }

    /**
     * The cast to the type parameter T is erased at run time, letting a checked throwable escape
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
