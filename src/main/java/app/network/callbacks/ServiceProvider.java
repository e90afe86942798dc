/*
 * Holds one AuthenticationApi, built by ServiceProviderInitializer on the first getApi call;
 * Kotlin's default lazy is synchronized, so it is built once.
 */
package app.network.callbacks;

import app.network.api.AuthenticationApi;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ServiceProvider {
    public static final ServiceProvider INSTANCE = new ServiceProvider();
    public static final Lazy lazyService = LazyKt.lazy(ServiceProviderInitializer.INSTANCE);

    public final AuthenticationApi getApi() {
        return (AuthenticationApi) lazyService.getValue();
    }
}
