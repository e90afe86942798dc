package app.network.callbacks;

import app.network.api.JobApi;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SecondaryServiceProvider {
    public static final SecondaryServiceProvider INSTANCE = new SecondaryServiceProvider();
    // Lazy provider of Services
    public static final Lazy lazyService = LazyKt.lazy(SecondaryServiceProviderInitializer.INSTANCE);

    /**
     * JobApi is created on the first call, and later calls return the same value.
     */
    public final JobApi getApi() {
        return (JobApi) lazyService.getValue();
    }
}
