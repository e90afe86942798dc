/*
 * Supplies a new empty MediatorLiveData each time it is invoked. CvUploadViewModel hands the
 * shared INSTANCE to its lazy, so each view model gets its own LiveData on the first getLiveData
 * call.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CvUploadLiveDataFactory extends Lambda<MediatorLiveData<Object>> implements Function0<MediatorLiveData<Object>> {
    public static final CvUploadLiveDataFactory INSTANCE = new CvUploadLiveDataFactory();

    public CvUploadLiveDataFactory() {
        super(0);
    }

    @Override
    public MediatorLiveData<Object> invoke() {
        return new MediatorLiveData<>();
    }
}
