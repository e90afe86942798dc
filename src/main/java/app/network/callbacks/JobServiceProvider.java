/*
 * Holds the single JobApi behind a Kotlin Lazy whose first read runs
 * JobServiceProviderInitializer.
 */
package app.network.callbacks;

import app.network.api.JobApi;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class JobServiceProvider {
    /**
     * Shared instance through which callers reach getApi.
     */
    public static final JobServiceProvider INSTANCE = new JobServiceProvider();
    // Lazy provider of Services
    public static final Lazy lazyService = LazyKt.lazy(JobServiceProviderInitializer.INSTANCE);

    /**
     * JobApi is created on the first call, and later calls return the same value.
     */
    public final JobApi getApi() {
        // Kotlin's default lazy is synchronised, so callers racing on the first call still get one
        // JobApi.
        return (JobApi) lazyService.getValue();
    }
}
