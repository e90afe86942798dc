/*
 * Success callback for the LinkedIn access-token request. With a non-null body, it wipes the login
 * WebView's cache, history, form data and SSL choices and clears cookies. It then calls the
 * LinkedIn email endpoint, sending the token as a Bearer header. The email reply goes to
 * LinkedEmailHandler, which also receives the token, and the loading state goes to
 * LinkedInEmailLoadingHandler.
 */
package app.auth;

import app.utils.CommonUtils;

import android.webkit.WebView;

import com.dormedor.model.linkedmodels.LinkedInAccessTokenResponse;
import com.dormedor.views.LinkedInLoginActivity;

import app.databinding.ResourceIds;
import app.network.ApiLocator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import retrofit2.Response;

public final class LinkedInAccessTokenHandler extends Lambda<Unit> implements Function1<Response<LinkedInAccessTokenResponse>, Unit> {
    public final LinkedInLoginActivity activity;

    public LinkedInAccessTokenHandler(LinkedInLoginActivity linkedInLoginActivity) {
        super(1);
        this.activity = linkedInLoginActivity;
    }

    @Override
    public Unit invoke(Response<LinkedInAccessTokenResponse> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        LinkedInAccessTokenResponse linkedInAccessTokenResponse = it.body();
        // A null body ends here: nothing is cleared and no email request is made.
        if (linkedInAccessTokenResponse != null) {
            ((WebView) this.activity.findCachedView(ResourceIds.webview)).clearCache(true);
            ((WebView) this.activity.findCachedView(ResourceIds.webview)).clearHistory();
            ((WebView) this.activity.findCachedView(ResourceIds.webview)).clearFormData();
            ((WebView) this.activity.findCachedView(ResourceIds.webview)).clearSslPreferences();
            // The web session is cleared before the email request is sent, so it is gone even if
            // that request fails later.
            this.activity.clearCookies();
            LinkedInLoginActivity linkedInActivity = this.activity;
            String accessToken = linkedInAccessTokenResponse.getAccessToken();
            Intrinsics.checkExpressionValueIsNotNull(accessToken, "response.accessToken");
            // The activity field is set only in the constructor, so this throws only if the
            // handler was built with null.
            if (linkedInActivity == null) {
                throw null;
            }
            // The header value is "Bearer " followed by the token; for example, a token "abc"
            // gives "Bearer abc".
            CommonUtils.request(linkedInActivity, ApiLocator.instance.getLinkedinApi()
                    .getEmail("https://api.linkedin.com/v2/emailAddress?q=members&projection=(elements*(handle~))",
                    "Bearer " + accessToken), new LinkedEmailHandler(linkedInActivity, accessToken), null, new LinkedInEmailLoadingHandler(linkedInActivity), true);
        }
        return Unit.INSTANCE;
    }
}
