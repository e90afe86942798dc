/*
 * Returns a new, empty MediatorLiveData of Object on each invoke call. UploadViewModel uses it
 * lazily as messageData, which receives the replies to application submissions.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UploadResultLiveDataFactory extends Lambda<MediatorLiveData<Object>> implements Function0<MediatorLiveData<Object>> {
    public static final UploadResultLiveDataFactory INSTANCE = new UploadResultLiveDataFactory();

    @NotNull
    @Override
    public MediatorLiveData<Object> invoke() {
        return new MediatorLiveData<>();
    }

    public UploadResultLiveDataFactory() {
        super(0);
    }
}
