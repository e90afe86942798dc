/*
 * Connects a request's loading flag to the login activity's dialog: true shows it using the
 * activity itself as context, and false dismisses it. The result is always Unit.INSTANCE.
 */
package app.auth;

import com.dormedor.views.LinkedInLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LinkedInProfileLoadingHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {

	public final LinkedInLoginActivity activity;

	public LinkedInProfileLoadingHandler( LinkedInLoginActivity activity ) {
		super( 1 );
		this.activity = activity;
	}

	@Override
	public Unit invoke( Boolean loading ) {
		if ( loading ) {
			this.activity.showLoadingDialog( this.activity );
		} else {
			this.activity.dismissLoadingDialog();
		}
		return Unit.INSTANCE;
	}
}
