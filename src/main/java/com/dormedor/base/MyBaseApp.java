/*
 * Code with no Context of its own gets one through getAppContext, which reads the static reference
 * the constructor stores. Startup runs in a fixed order: Branch gets a network interface, Firebase
 * starts, Glide's URL image loads move onto an OkHttp client with a ServerSetting interceptor, and
 * Play services updates the security provider. setJobLocationSwitch writes one boolean to the
 * AppPref preferences.
 */
package com.dormedor.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleObserver;

import app.login.PrefsHelper;
import app.network.BranchNetwork;
import app.network.ServerSetting;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;

import com.google.android.gms.security.ProviderInstaller;
import com.google.firebase.FirebaseApp;

import io.branch.referral.Branch;

import java.io.InputStream;

import javax.net.ssl.SSLContext;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

/**
 * Application subclass that keeps a static handle to itself and sets up Branch, Firebase and a TLSv1.2
 * SSLContext at process start.
 */
public final class MyBaseApp extends Application implements LifecycleObserver {
	/**
	 * Assigned in the constructor, which the platform runs before any activity or service is
	 * created. It stays null until then and is never cleared.
	 */
	public static MyBaseApp instance;

	public MyBaseApp() {
		instance = this;
	}

	/**
	 * Throws NullPointerException if called before the Application is constructed. Otherwise it
	 * returns the application context, which lives as long as the process rather than any one
	 * screen.
	 */
	public static final Context getAppContext() {
		MyBaseApp app = instance;
		if (app == null) {
			Intrinsics.throwNpe();
			throw null;
		}
		Context applicationContext = app.getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "instance!!.applicationContext");
		return applicationContext;
	}

	/**
	 * Stores the flag under key job_loc_swtch in the AppPref preferences file through PrefsHelper.
	 */
	public final void setJobLocationSwitch(boolean enabled) {
		String key = "job_loc_swtch";
		String prefName = "AppPref";
		Context applicationContext = getApplicationContext();
		Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
		PrefsHelper.putValue(PrefsHelper.customPrefs(applicationContext, prefName), key, enabled);
	}

	@Override
	public void onCreate() {
		// The framework requires super.onCreate to run before the subclass's own setup.
		super.onCreate();
		// Creates the Branch singleton. Branch.getInstance on the next line reads that singleton,
		// so this call has to come first.
		Branch.getAutoInstance(this);
		// With dormedor.server set, Branch's calls go where the app's other outside calls go.
		Branch.getInstance().setBranchRemoteInterface(new BranchNetwork(this));
		FirebaseApp.initializeApp(this);
		// Replaces Glide's loader for GlideUrl models, so each image fetched by URL goes through
		// this OkHttpClient and its ServerSetting interceptor. The client is built once here and
		// shared by all such loads.
		Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class,
				new OkHttpUrlLoader.Factory(new OkHttpClient.Builder().addInterceptor(new ServerSetting()).build()));
		// Any exception here, including Play services being missing or needing repair, is only
		// printed, so startup carries on. If installIfNeeded throws, the TLS context below is
		// never built.
		try {
			ProviderInstaller.installIfNeeded(getApplicationContext());
			// Prepare a TLSv1.2 SSL context
			SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
			// Null arguments make init use the installed providers' default key managers, trust
			// managers and random source.
			sslContext.init(null, null, null);
			sslContext.createSSLEngine();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
