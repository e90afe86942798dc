/*
 * Decides what the splash screen does with the version-check reply. If the result is true or
 * missing, startup continues through checkForUpdate. If the server returns false, an update dialog
 * opens, and its critical flag and message are taken from the body.
 */
package app.auth;

import app.utils.CommonUtils;

import com.dormedor.views.SplashActivity;

import app.version.model.CheckVersionResponse;
import app.version.model.UpgradeInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

/**
 * Handles the version-check reply on the splash screen.
 */
public final class VersionCheckHandler extends Lambda<Unit> implements Function1<Response<CheckVersionResponse>, Unit> {

    public final SplashActivity activity;

    public VersionCheckHandler(SplashActivity splashActivity) {
        super(1);
        this.activity = splashActivity;
    }

    @Override
    public Unit invoke(Response<CheckVersionResponse> response) {
        UpgradeInfo data;
        String upgradeType;
        Boolean critical;
        // A null response fails here, before the body is read.
        Intrinsics.checkParameterIsNotNull(response, "it");
        CheckVersionResponse body = response.body();
        Boolean result = body != null ? body.result : null;
        // A null body or a null result counts as an error and falls back to checkForUpdate.
        if (result != null ? result : true) {
            SplashActivity.checkForUpdate(this.activity);
        } else {
            SplashActivity splashActivity = this.activity;
            // Any null along the body, data, upgradeType chain leaves critical as null, and
            // orFalse then turns that into false.
            if (body == null || (data = body.data) == null || (upgradeType = data.upgradeType) == null) {
                critical = null;
            } else {
                // Only an exact, case-sensitive "critical" upgrade type sets this to true. A
                // missing type leaves it null.
                critical = upgradeType.equals("critical");
            }
            // Worked case: a false result with an upgradeType of "critical" opens the dialog with
            // true, and an upgradeType of "optional" opens it with false. A null message is handed
            // to orDefault rather than passed on as null.
            SplashActivity.showUpdateDialog(splashActivity, CommonUtils.orFalse(critical),
                    CommonUtils.orDefault(body != null ? body.message : null));
        }
        return Unit.INSTANCE;
    }
}
