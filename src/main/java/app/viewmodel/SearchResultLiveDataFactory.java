/*
 * Creates the empty MediatorLiveData of Object that JobSearchViewModel lazily uses as resultData.
 * Each invoke returns a new instance, and lazy calls it only once.
 */
package app.viewmodel;

import androidx.lifecycle.MediatorLiveData;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchResultLiveDataFactory extends Lambda<MediatorLiveData<Object>> implements Function0<MediatorLiveData<Object>> {
    public static final SearchResultLiveDataFactory INSTANCE = new SearchResultLiveDataFactory();

    @NotNull
    @Override
    public MediatorLiveData<Object> invoke() {
        return new MediatorLiveData<>();
    }

    public SearchResultLiveDataFactory() {
        super(0);
    }
}
