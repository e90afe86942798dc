package app.auth;

import com.dormedor.views.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import okhttp3.ResponseBody;

/**
 * Any failed version check, whatever the body or error, falls back to checkForUpdate, the same as
 * a reply whose result is true or missing.
 */
public final class SplashErrorHandler extends Lambda<Unit> implements Function2<ResponseBody, Throwable, Unit> {
    public final SplashActivity activity;

    public SplashErrorHandler(SplashActivity splashActivity) {
        super(2);
        this.activity = splashActivity;
    }

    @Override
    public Unit invoke(ResponseBody body, Throwable error) {
        SplashActivity.checkForUpdate(this.activity);
        return Unit.INSTANCE;
    }
}
