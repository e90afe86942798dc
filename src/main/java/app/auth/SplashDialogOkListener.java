/*
 * Dialog button handler that sends the user to the Play Store through the splash activity, then
 * dismisses the dialog and closes the splash screen.
 */
package app.auth;

import android.content.DialogInterface;

import com.dormedor.views.SplashActivity;

public final class SplashDialogOkListener implements DialogInterface.OnClickListener {

	public final SplashActivity activity;

	public SplashDialogOkListener( SplashActivity activity ) {
		this.activity = activity;
	}

	@Override
	public final void onClick( DialogInterface dialog, int which ) {
		SplashActivity.openPlayStore( this.activity );
		dialog.dismiss();
		this.activity.finish();
	}
}
