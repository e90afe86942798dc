/*
 * Shows a web page whose URL comes from the arguments under "static_page_url", with JavaScript,
 * DOM storage and multiple windows enabled. It also keeps an optional "job_id" so its web client
 * can spot a finished job application. The host context becomes the completion callback when it
 * implements SimpleCallback. Views are looked up through a lazily built id-to-view cache that is
 * cleared when the view is destroyed.
 */
package app.auth;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dormedor.R;

import java.util.HashMap;

import app.databinding.ResourceIds;
import app.base.BaseFragment;
import app.callbacks.SimpleCallback;

import app.utils.CommonUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StaticPageFragment extends BaseFragment {

	/**
	 * newInstance is static, so it never reads the factory passed to it.
	 */
	public static final StaticPageFragment.Factory factory = new StaticPageFragment.Factory( null );

	public HashMap viewCache;

	public Long jobId;

	public SimpleCallback listener;

	public static final class Factory {

		public Factory( DefaultConstructorMarker marker ) {
		}

		public static StaticPageFragment newInstance( StaticPageFragment.Factory factory, Bundle arguments, int defaultsMask ) {
			// For example, a mask of 1 gives the fragment null arguments even if a bundle was
			// passed, while a mask of 0 keeps the bundle.
			int argumentsDefaulted = defaultsMask & 1;
			// Bit 1 of the mask means no arguments were given.
			StaticPageFragment fragment = new StaticPageFragment();
			fragment.setArguments( argumentsDefaulted != 0 ? null : arguments );
			return fragment;
		}
	}

	@Override
	public void onAttach( Context context ) {
		super.onAttach( context );

		try {
			// A host that is not a SimpleCallback throws ClassCastException here. The exception is
			// caught, so listener stays null and completion is never reported.
			this.listener = ( SimpleCallback ) context;
		} catch ( Throwable ignored ) {
			// The host does not provide the callback.
		}

	}

	@Override
	public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {
		return inflater.inflate( R.layout.fragment_static_page, container, false );
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if ( this.viewCache != null ) {
			this.viewCache.clear();
		}

	}

	@Override
	public void onViewCreated( View view, Bundle savedInstanceState ) {
		super.onViewCreated( view, savedInstanceState );
		Bundle arguments = this.getArguments();
		// When arguments exist but hold no "job_id", getLong returns 0, so jobId becomes 0 rather
		// than null.
		this.jobId = arguments != null ? Long.valueOf( arguments.getLong( "job_id" ) ) : null;
		WebView webView = ( WebView ) this.findCachedView( ResourceIds.webView );
		webView.getSettings().setSupportMultipleWindows( true );
		webView = ( WebView ) this.findCachedView( ResourceIds.webView );
		WebSettings settings = webView.getSettings();
		settings.setJavaScriptEnabled( true );

		webView = ( WebView ) this.findCachedView( ResourceIds.webView );
		webView.getSettings().setSupportMultipleWindows( true );
		webView = ( WebView ) this.findCachedView( ResourceIds.webView );
		settings = webView.getSettings();
		settings.setDomStorageEnabled( true );
		webView = ( WebView ) this.findCachedView( ResourceIds.webView );
		Bundle pageArguments = this.getArguments();
		// Missing arguments or a missing URL fall back to the value given by orDefault.
		webView.loadUrl( CommonUtils.orDefault(pageArguments != null ? pageArguments.getString( "static_page_url" ) : null) );
		webView = ( WebView ) this.findCachedView( ResourceIds.webView );
		// This client gives the fragment a loading dialog and a completion check for each page.
		webView.setWebViewClient( new StaticPageWebViewClient( this ) );
	}

	@Override
	public void onCleanup() {
		HashMap cache = this.viewCache;
		if ( cache != null ) {
			cache.clear();
		}

	}

	/**
	 * Returns the cached view for the id; on a miss it searches the root view and caches what it
	 * finds. Before a root view exists, it returns null and caches nothing. A null lookup result
	 * is cached but still counts as a miss, so the next call searches again.
	 */
	public View findCachedView( int id ) {
		if ( this.viewCache == null ) {
			this.viewCache = new HashMap();
		}

		View view = ( View ) this.viewCache.get( id );
		if ( view == null ) {
			View root = this.getView();
			if ( root == null ) {
				view = null;
			} else {
				view = root.findViewById( id );
				this.viewCache.put( id, view );
			}
		}

		return view;
	}
}
