/*
 * Decides where the app goes after the splash screen once the observed value changes. A stored
 * login flag in "AppPref" leads to the options screen for fully registered users, otherwise to the
 * user details screen. Without the flag, the login screen opens. The splash activity always
 * finishes afterwards, so it does not stay on the back stack.
 */
package app.auth;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.Observer;

import com.dormedor.network.model.login.UserData;
import com.dormedor.views.LoginActivity;
import com.dormedor.views.OptionActivity;
import com.dormedor.views.SplashActivity;
import com.dormedor.views.user.UserDetailsActivity;

import app.utils.CommonUtils;

public final class SplashLoginObserver<T> implements Observer {

	public final SplashActivity activity;

	public SplashLoginObserver( SplashActivity activity ) {
		this.activity = activity;
	}

	@Override
	public void onChanged( Object t ) {
		// The observed value is not used; the login state is read from the preferences.
		SharedPreferences sharedPreferences = this.activity.getSharedPreferences( "AppPref", Context.MODE_PRIVATE );
		// A missing key reads as false, so a fresh install goes to the login screen.
		Boolean isLoggedIn = sharedPreferences.getBoolean( "pref_user_login", false );
		if ( CommonUtils.orFalse(isLoggedIn) ) {
			boolean isFullyRegistered = false;
			UserData userData = this.activity.getUserData();
			if ( CommonUtils.orFalse(userData != null
					? userData.getIfFullyRegister()
					: null) ) {
				isFullyRegistered = true;
			}
			Intent intent;
			if ( isFullyRegistered ) {
				intent = new Intent( this.activity, OptionActivity.class );
			} else {
				intent = new Intent( this.activity, UserDetailsActivity.class );
			}
			// CLEAR_TOP removes any activities above an existing instance of the target screen.
			intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
			this.activity.startActivity( intent );
		} else {
			LoginActivity.Companion.start( this.activity, null, -1 );
		}
		this.activity.finish();
	}
}
