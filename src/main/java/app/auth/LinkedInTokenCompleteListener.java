/*
 * Final step before the LinkedIn social login. Once the FCM token task finishes, the token is
 * stored in the activity's preferences under "fcm_token" and the login request starts with the
 * profile details. A failed task returns early, so in that case the login never starts.
 */
package app.auth;

import com.dormedor.model.linkedmodels.LinkedInResponse;
import com.dormedor.views.LinkedInLoginActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import app.login.PrefsHelper;

public final class LinkedInTokenCompleteListener<TResult> implements OnCompleteListener<InstanceIdResult> {

	public final LinkedInLoginActivity activity;

	public final LinkedInResponse.LinkedInDetailResponse response;

	public LinkedInTokenCompleteListener( LinkedInLoginActivity activity, LinkedInResponse.LinkedInDetailResponse response ) {
		this.activity = activity;
		this.response = response;
	}

	@Override
	public final void onComplete( Task<InstanceIdResult> task ) {
		if ( !task.isSuccessful() ) {
			return;
		}
		InstanceIdResult result = task.getResult();
		// A null result stores a null token, but the login still goes ahead.
		String fcmToken = result != null ? result.getToken() : null;
		PrefsHelper prefsHelper = PrefsHelper.INSTANCE;
		prefsHelper.putValue( this.activity.getPrefs(), "fcm_token", fcmToken );
		LinkedInLoginActivity.startSocialLogin( this.activity, this.response );
	}
}
