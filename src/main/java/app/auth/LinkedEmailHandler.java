/*
 * Callback for the response that carries the LinkedIn email address. When the body is present, it
 * continues the login by asking the activity to fetch the profile with the stored auth code and
 * that email. When the body is null, it stops without showing anything.
 */
package app.auth;

import com.dormedor.model.linkedmodels.LinkedEmailResponse;
import com.dormedor.views.LinkedInLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class LinkedEmailHandler extends Lambda<Unit> implements Function1<Response<LinkedEmailResponse>, Unit> {

	public final LinkedInLoginActivity activity;

	public final String authCode;

	public LinkedEmailHandler( LinkedInLoginActivity activity, String authCode ) {
		// An arity of one matches the single Response argument that invoke takes.
		super( 1 );
		this.activity = activity;
		this.authCode = authCode;
	}

	@Override
	public Unit invoke( Response<LinkedEmailResponse> it ) {
		LinkedEmailResponse emailResponse = it.body();
		if ( emailResponse != null ) {
			LinkedInLoginActivity.fetchLinkedInProfile( this.activity, this.authCode, emailResponse );
		}
		return Unit.INSTANCE;
	}
}
