/*
 * Success callback for the Instagram profile request. It passes the profile's id and username to
 * the activity's fetchTokenAndLogin, which continues the login.
 */
package app.auth;

import com.dormedor.network.model.instagram.InstagramUserDetailsModel;
import com.dormedor.views.InstagramLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class InstagramUserDetailsHandler extends Lambda<Unit> implements Function1<Response<InstagramUserDetailsModel>, Unit> {
    public final InstagramLoginActivity activity;

    public InstagramUserDetailsHandler(InstagramLoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Unit invoke(Response<InstagramUserDetailsModel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        InstagramUserDetailsModel instagramUserDetailsModel = it.body();
        // A null body stops the flow here, with no message and no navigation.
        if (instagramUserDetailsModel != null) {
            this.activity.fetchTokenAndLogin(this.activity, instagramUserDetailsModel.getId(), instagramUserDetailsModel.getUsername());
        }
        return Unit.INSTANCE;
    }
}
