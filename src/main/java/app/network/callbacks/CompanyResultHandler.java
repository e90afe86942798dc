/*
 * Takes a CompanyResponse body and forwards its result flag and message to CommonUtils.postResult,
 * together with the live data and the response. It holds no state, so the one INSTANCE can be
 * reused for every request.
 */
package app.network.callbacks;

import com.dormedor.network.model.company.CompanyResponse;

import androidx.lifecycle.MutableLiveData;
import app.utils.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CompanyResultHandler extends Lambda<Unit> implements Function2<MutableLiveData<Object>, CompanyResponse, Unit> {
    public static final CompanyResultHandler INSTANCE = new CompanyResultHandler();

    @Override
    public Unit invoke(MutableLiveData<Object> data, CompanyResponse response) {
        Boolean result;
        if (response != null) {
            result = response.getResult();
        } else {
            result = null;
        }
        // Reached with a null response or a null result; both throw a NullPointerException before
        // anything is posted.
        if (result == null) {
            Intrinsics.throwNpe();
        }
        boolean booleanValue = result;
        String message = response.getMessage();
        // A null message becomes an empty string.
        CommonUtils.postResult(data, response, booleanValue, message == null ? "" : message);
        return Unit.INSTANCE;
    }

    public CompanyResultHandler() {
        super(2);
    }
}
