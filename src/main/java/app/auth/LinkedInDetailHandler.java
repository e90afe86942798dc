/*
 * Receives the LinkedIn profile details and copies in the email from the earlier email response.
 * It then hands the details to the activity, which waits for the FCM token before logging in. A
 * null body ends the chain with no further call.
 */
package app.auth;

import com.dormedor.model.linkedmodels.LinkedEmailResponse;
import com.dormedor.model.linkedmodels.LinkedInResponse;
import com.dormedor.views.LinkedInLoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class LinkedInDetailHandler extends Lambda<Unit> implements Function1<Response<LinkedInResponse.LinkedInDetailResponse>, Unit> {

	public final LinkedInLoginActivity activity;

	public final LinkedEmailResponse emailResponse;

	public LinkedInDetailHandler( LinkedInLoginActivity activity, LinkedEmailResponse emailResponse ) {
		super( 1 );
		this.activity = activity;
		this.emailResponse = emailResponse;
	}

	@Override
	public Unit invoke( Response<LinkedInResponse.LinkedInDetailResponse> it ) {
		LinkedInResponse.LinkedInDetailResponse detail = it.body();
		if ( detail != null ) {
			// Only the first element's handle is used. With a null or empty element list, the
			// detail keeps whatever email the server returned.
			if ( this.emailResponse != null && this.emailResponse.getElements() != null && this.emailResponse.getElements().size() > 0 ) {
				LinkedEmailResponse.ElementsItem.Handle handle = this.emailResponse.getElements().get( 0 ).getHandle();
				// A missing handle sets an empty email rather than null.
				detail.setEmail( handle != null ? handle.getEmailAddress() : "" );
			}
			LinkedInLoginActivity.waitForFcmToken( this.activity, detail );
		}
		return Unit.INSTANCE;
	}
}
