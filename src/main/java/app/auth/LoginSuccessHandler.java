package app.auth;

import com.dormedor.network.model.apirequest.SocialLoginUserRequest;
import com.dormedor.network.model.login.UserData;
import com.dormedor.network.model.login.UserInfoResponse;
import com.dormedor.views.LoginActivity;
import com.dormedor.views.OptionActivity;
import com.dormedor.views.user.UserDetailsActivity;

import app.login.DataHelper;
import app.login.PrefsHelper;

import app.utils.CommonUtils;
import d.f.c.j_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import s.g0;

public final class LoginSuccessHandler extends Lambda implements Function1<g0<UserInfoResponse>, Unit> {
    public final LoginActivity activity;
    public final SocialLoginUserRequest request;

    public LoginSuccessHandler(LoginActivity loginActivity, SocialLoginUserRequest socialLoginUserRequest) {
        super(1);
        this.activity = loginActivity;
        this.request = socialLoginUserRequest;
    }

    @Override
    public Unit invoke( g0<UserInfoResponse> userResponse ) {
        if ( userResponse.a() ) {
            UserData data;
            if ( CommonUtils.orFalse(userResponse.b != null ? ((UserInfoResponse) userResponse.b).getResult() : null) ) {
                UserInfoResponse userInfoResponse = (UserInfoResponse) userResponse.b;
                data = userInfoResponse != null ? userInfoResponse.getData() : null;
                if ( data != null ) {
                    PrefsHelper.instance.putValue( activity.getPrefs(), "pref_login_type", 3 );
                    if ( !DataHelper.instance.isHttpUrl(data.getAvatar()) ) {
                        data.setAvatar(this.request.getPictureUrl());
                    }
                    String token = data.getToken();
                    PrefsHelper prefsHelper = PrefsHelper.instance;
                    prefsHelper.putValue( prefsHelper.getPreferences( this.activity, "AppPref" ), "pref_user_token", token );
                    prefsHelper.putValue( prefsHelper.getPreferences( this.activity, "AppPref" ), "user_info", new j_2().g( data ) );
                    prefsHelper.putValue( prefsHelper.getPreferences( this.activity, "AppPref" ), "pref_user_login", Boolean.TRUE );
                    if ( CommonUtils.orFalse(data.getIfFullyRegister()) ) {
                        OptionActivity.Companion.start(OptionActivity.companion, this.activity, null, 0, 6);
                    } else {
                        UserDetailsActivity.Companion.start(UserDetailsActivity.companion, this.activity, null, 0, 6);
                    }
                    this.activity.finishAffinity();
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            LoginActivity.showEnterEmailDialog(this.activity, this.request);
        }
        return Unit.INSTANCE;
    }
}
