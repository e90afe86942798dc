package app.auth;

import com.dormedor.model.linkedmodels.LinkedEmailResponse;
import com.dormedor.views.LinkedInLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import s.g0;

public final class LinkedEmailHandler extends Lambda implements Function1<g0<LinkedEmailResponse>, Unit> {

	public final LinkedInLoginActivity activity;

	public final String authCode;

	public LinkedEmailHandler( LinkedInLoginActivity activity, String authCode ) {
		super( 1 );
		this.activity = activity;
		this.authCode = authCode;
	}

	@Override
	public Unit invoke( g0<LinkedEmailResponse> it ) {
		LinkedEmailResponse emailResponse = ( LinkedEmailResponse ) it.b;
		if ( emailResponse != null ) {
			LinkedInLoginActivity.fetchLinkedInProfile( this.activity, this.authCode, emailResponse );
		}
		return Unit.INSTANCE;
	}
}
