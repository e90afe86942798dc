/*
 * Shows the fragment's loading dialog while each page loads. When a finished URL matches the
 * fragment's job id, it tells the host callback that the application is complete.
 */
package app.auth;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.callbacks.SimpleCallback;
import app.login.DataHelper;

public final class StaticPageWebViewClient extends WebViewClient {

	public final StaticPageFragment fragment;

	public StaticPageWebViewClient( StaticPageFragment fragment ) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPageStarted( WebView view, String url, Bitmap favicon ) {
		super.onPageStarted( view, url, favicon );
		this.fragment.showLoadingDialog( this.fragment.getContext() );
	}

	@Override
	public void onPageFinished( WebView view, String url ) {
		super.onPageFinished( view, url );
		this.fragment.dismissLoadingDialog();
		if ( url == null ) {
			return;
		}

		// With a job id set, two URL shapes count as completion. The first is "apply/confirm/<id>"
		// while DataHelper.isResumeBuild() is true; the second is any URL containing both
		// "applied=" and "autoapply=<id>". For id 42, "...?applied=1&autoapply=42" matches.
		if ( this.fragment.jobId != null && ( DataHelper.isResumeBuild() && url.contains( "apply/confirm/" + this.fragment.jobId ) || url.contains( "applied=" ) && url.contains( "autoapply=" + this.fragment.jobId ) ) ) {
			SimpleCallback callback = this.fragment.listener;
			if ( callback != null ) {
				// This runs on every matching page finish, so a reload can call onComplete again.
				callback.onComplete();
			}
		}
	}

	@Override
	public boolean shouldOverrideUrlLoading( WebView view, String url ) {
		view.loadUrl( url );
		// The link is loaded above, so the WebView is told not to load it again.
		return true;
	}
}
