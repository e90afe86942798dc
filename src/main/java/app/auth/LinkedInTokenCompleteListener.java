package app.auth;

import com.dormedor.model.linkedmodels.LinkedInResponse;
import com.dormedor.views.LinkedInLoginActivity;

import d.f.a.c.l.e;
import d.f.a.c.l.k_2;
import d.f.b.m.a;

import app.login.PrefsHelper;

public final class LinkedInTokenCompleteListener<TResult> implements e<a> {

	public final LinkedInLoginActivity activity;

	public final LinkedInResponse.LinkedInDetailResponse response;

	public LinkedInTokenCompleteListener( LinkedInLoginActivity activity, LinkedInResponse.LinkedInDetailResponse response ) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public final void onComplete( k_2<a> task ) {
		if ( !task.l() ) {
			return;
		}
		a result = task.j();
		String fcmToken = result != null ? result.b() : null;
		PrefsHelper prefsHelper = PrefsHelper.instance;
		prefsHelper.putValue( this.activity.getPrefs(), "fcm_token", fcmToken );
		LinkedInLoginActivity.handleProfileResponse( this.activity, this.response );
	}
}
