/*
 * Stateless callback that posts a job filter response into LiveData through
 * CommonUtils.postResult, with the response's result flag and its message.
 */
package app.network.callbacks;

import com.dormedor.network.model.jobs.JobResponse;

import androidx.lifecycle.MutableLiveData;
import app.utils.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Arguments are the LiveData to post into and the response, which may be null.
 */
public final class JobFilterResultHandler extends Lambda<Unit> implements Function2<MutableLiveData<Object>, JobResponse, Unit> {
    /**
     * Holds no state, so the one shared instance serves every caller.
     */
    public static final JobFilterResultHandler INSTANCE = new JobFilterResultHandler();

    @Override
    public Unit invoke(MutableLiveData<Object> data, JobResponse response) {
        Boolean result;
        if (response != null) {
            result = response.getResult();
        } else {
            result = null;
        }
        // A null response makes result null too, so both cases throw NullPointerException before
        // unboxing.
        if (result == null) {
            Intrinsics.throwNpe();
        }
        boolean booleanValue = result;
        // The response cannot be null here, since a null response already failed the result check.
        String message = response.getMessage();
        // A null message is passed as an empty string.
        CommonUtils.postResult(data, response, booleanValue, message == null ? "" : message);
        return Unit.INSTANCE;
    }

    /**
     * Arity two matches Function2's two arguments.
     */
    public JobFilterResultHandler() {
        super(2);
    }
}
