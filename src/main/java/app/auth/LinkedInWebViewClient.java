/*
 * Drives the LinkedIn authorization page inside the activity's WebView. Every navigation is loaded
 * by hand and then inspected. The literal "error" hides the WebView, and a cancel redirect closes
 * the activity. A redirect with a matching state and a code starts the access token request, whose
 * result goes to LinkedInAccessTokenHandler while LinkedInTokenLoadingHandler handles loading.
 */
package app.auth;

import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dormedor.R;
import com.dormedor.views.LinkedInLoginActivity;

import app.utils.CommonUtils;

import app.databinding.ResourceIds;
import app.network.ApiLocator;

public final class LinkedInWebViewClient extends WebViewClient {

	public final LinkedInLoginActivity activity;

	public LinkedInWebViewClient( LinkedInLoginActivity activity ) {
		super();
		this.activity = activity;
	}

	@Override
	public void onPageFinished( WebView view, String url ) {
		Log.d( "Tag", "STOP LOAD" );
		super.onPageFinished( view, url );
	}

	@Override
	public void onPageStarted( WebView view, String url, Bitmap favicon ) {
		Log.d( "Tag", "START LOAD " );
		super.onPageStarted( view, url, favicon );
	}

	@Override
	public boolean shouldOverrideUrlLoading( WebView view, String url ) {
		// The URL is loaded here before any check. True is always returned, so the WebView does
		// not load it a second time.
		view.loadUrl( url );
		Log.d( "Tag", "url: " + url );
		if ( "error".equals( url ) ) {
			WebView webView = ( WebView ) this.activity.findCachedView( ResourceIds.webview );
			webView.setVisibility( View.GONE );
			Log.d( "Tag", "STOP LOAD" );
		} else {
			String redirectUrl = this.activity.getString( R.string.redirect_url );
			// Both cancel variants count only when the URL starts with the configured redirect
			// URL.
			if ( url.startsWith( redirectUrl ) && ( url.contains( "error=user_cancelled_login" ) || url.contains( "error=user_cancelled_authorize" ) ) ) {
				( ( WebView ) this.activity.findCachedView( ResourceIds.webview ) ).stopLoading();
				this.activity.finish();
				return true;
			}

			redirectUrl = this.activity.getString( R.string.redirect_url );
			// Pages that are not the redirect, such as the sign-in pages, keep loading with no
			// further handling.
			if ( !url.startsWith( redirectUrl ) ) {
				return true;
			}
			if ( !this.activity.isFinishing() ) {
				// The loading dialog stays up from here until the token request finishes. A
				// finishing activity gets no dialog.
				this.activity.showLoadingDialog( this.activity );
			}
			Uri uri = Uri.parse( url );
			Log.d( "Tag", "STOP LOAD" );
			// A missing state parameter also fails this check, because equals with a null argument
			// returns false.
			if ( !this.activity.state.equals( uri.getQueryParameter( "state" ) ) ) {
				Log.e( "Authorize", "State token doesn't match" );
				// These early returns skip the stopLoading call at the end of the method.
				return true;
			}
			String authToken;
			authToken = uri.getQueryParameter( "code" );

			if ( authToken == null ) {
				Log.i( "Authorize", "The user doesn't allow authorization." );
				return true;
			}
			Log.i( "Authorize", "Auth token received" );
			// Exchange the authorization code for an access token
			String access_token_url = LinkedInLoginActivity.buildAccessTokenUrl( this.activity, authToken );
			LinkedInLoginActivity loginActivity = this.activity;
			if ( loginActivity == null ) throw null;
			// The code is exchanged with grant type "authorization_code", along with the client
			// id, redirect URL and client secret read from resources.
			CommonUtils.request(loginActivity, ApiLocator.instance.getLinkedinApi().getAccessToken( access_token_url, "authorization_code", authToken,
					loginActivity.getString( R.string.client_id ), loginActivity.getString( R.string.redirect_url ),
					loginActivity.getString( R.string.client_secret ) ), new LinkedInAccessTokenHandler( loginActivity ), null, new LinkedInTokenLoadingHandler( loginActivity ), true);
		}
		( ( WebView ) this.activity.findCachedView( ResourceIds.webview ) ).stopLoading();
		return true;
	}

}
