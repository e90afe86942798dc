/*
 * Builds the JobApi that JobServiceProvider's Lazy keeps, through RetrofitFactory's shared
 * instance.
 */
package app.network.callbacks;

import app.network.api.JobApi;
import app.network.RetrofitFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class JobServiceProviderInitializer extends Lambda<JobApi> implements Function0<JobApi> {
    /**
     * Holds no state, so the one instance is passed to LazyKt.lazy.
     */
    public static final JobServiceProviderInitializer INSTANCE = new JobServiceProviderInitializer();

    /**
     * The false argument to createService is passed exactly as written.
     */
    @Override
    public JobApi invoke() {
        // Runs when JobServiceProvider first reads its Lazy value.
        return RetrofitFactory.instance.createService(JobApi.class, false);
    }

    public JobServiceProviderInitializer() {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
    }
}
