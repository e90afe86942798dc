/*
 * Success callback for the Instagram access-token exchange. It reads the token reply and passes
 * the user id, turned into text, together with the access token to the activity's
 * fetchInstagramProfile.
 */
package app.auth;

import com.dormedor.network.model.instagram.InstagramAccesTokenModel;
import com.dormedor.views.InstagramLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class InstagramAccessTokenHandler extends Lambda<Unit> implements Function1<Response<InstagramAccesTokenModel>, Unit> {
    public final InstagramLoginActivity activity;

    public InstagramAccessTokenHandler(InstagramLoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public Unit invoke(Response<InstagramAccesTokenModel> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        InstagramAccesTokenModel instagramAccesTokenModel = it.body();
        // A null body ends the flow here, with no profile request and no message to the user.
        if (instagramAccesTokenModel != null) {
            // String.valueOf gives text for the id whatever its declared type.
            this.activity.fetchInstagramProfile(this.activity, String.valueOf(instagramAccesTokenModel.getUser_id()), instagramAccesTokenModel.getAccess_token());
        }
        return Unit.INSTANCE;
    }
}
