/*
 * Provides the function that ServiceProvider's lazy value runs once to build the AuthenticationApi
 * through RetrofitFactory.
 */
package app.network.callbacks;

import app.network.api.AuthenticationApi;
import app.network.RetrofitFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceProviderInitializer extends Lambda<AuthenticationApi> implements Function0<AuthenticationApi> {
    public static final ServiceProviderInitializer INSTANCE = new ServiceProviderInitializer();

    @Override
    public AuthenticationApi invoke() {
        // The false flag goes to createService unchanged.
        return RetrofitFactory.instance.createService(AuthenticationApi.class, false);
    }

    public ServiceProviderInitializer() {
        // Arity 0 matches the argument-less invoke.
        super(0);
    }
}
