package app.network;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the service described by a LazyApi holder.
 */
public final class CreateServiceAction extends Lambda implements Function0 {

    public final ApiLocator.LazyApi holder;

    @Override
    public final Object invoke() {
        ApiLocator apiLocator = ApiLocator.instance;
        ApiLocator.LazyApi lazyApi = this.holder;
        Class clazz = lazyApi.clazz;
        boolean withoutToken = lazyApi.withoutToken;
        if (apiLocator == null) {
            throw null;
        } else {
            // The holder's withoutToken flag is passed on, so a true value yields a
            // client without the token header.
            return RetrofitFactory.instance.createService(clazz, withoutToken);
        }
    }

    public CreateServiceAction(ApiLocator.LazyApi lazyApi) {
        super(0);
        this.holder = lazyApi;
    }
}
