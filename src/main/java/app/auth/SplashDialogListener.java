/*
 * Dialog button handler on the splash screen whose behaviour is fixed at construction. With
 * exitOnDismiss set, it closes the splash activity; otherwise it runs the update check again.
 */
package app.auth;

import android.content.DialogInterface;

import com.dormedor.views.SplashActivity;

public final class SplashDialogListener implements DialogInterface.OnClickListener {

	public final boolean exitOnDismiss;

	public final SplashActivity activity;

	public SplashDialogListener( SplashActivity activity, boolean exitOnDismiss ) {
		this.activity = activity;
		this.exitOnDismiss = exitOnDismiss;
	}

	@Override
	public final void onClick( DialogInterface dialog, int which ) {
		if ( !this.exitOnDismiss ) {
			SplashActivity.checkForUpdate( this.activity );
		} else {
			this.activity.finish();
		}
	}
}
