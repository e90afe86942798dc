package com.dormedor.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.text.TextUtils;

import app.login.PrefsHelper;
import d.f.b.c;
import d.j.a.s.a;

import j.r.j_2;

import javax.net.ssl.SSLContext;

import m.a.b.e;
import m.a.b.f;
import m.a.b.g0;
import m.a.b.n_2;

import o.r.c.Intrinsics;

/**
 * Application subclass that keeps a static handle to itself and sets up e, a.a_5 and a TLSv1.2
 * SSLContext at process start.
 */
public final class MyBaseApp extends Application implements j_2 {
	public static MyBaseApp instance;

	/**
	 * Set in the constructor, so instance exists before any activity or service can call
	 * getAppContext.
	 */
	public MyBaseApp() {
		instance = this;
	}

	/**
	 * Throws if called before MyBaseApp has been constructed.
	 */
	public static final Context getAppContext() {
		MyBaseApp app = instance;
		if (app == null) {
			Intrinsics.f();
			throw null;
		}
		Context applicationContext = app.getApplicationContext();
		Intrinsics.b(applicationContext, "instance!!.applicationContext");
		return applicationContext;
	}

	/**
	 * Readers must use the same "AppPref" file and "job_loc_swtch" key to see this value.
	 */
	public final void setJobLocationSwitch(boolean enabled) {
		String key = "job_loc_swtch";
		String prefName = "AppPref";
		PrefsHelper prefsHelper = PrefsHelper.instance;
		Context applicationContext = getApplicationContext();
		Intrinsics.b(applicationContext, "applicationContext");
		prefsHelper.putBoolean(prefsHelper.getPrefs(applicationContext, prefName), key, enabled);
	}

	@Override
	public void onCreate() {
		String branchKey;
		super.onCreate();
		g0.b("!SDK-VERSION-STRING!:io.branch.sdk.android:library:5.0.1");
		g0.i = true;
		e.y_2 = true;
		boolean liveMode = n_2.a(this) ^ true;
		// Setup below runs only while e.x_2 is unset; an existing instance is reused as it is.
		if (e.x_2 == null) {
			e branch = new e(getApplicationContext());
			e.x_2 = branch;
			n_2.a = n_2.a(this) && !liveMode;
			// Read the Branch key from the manifest metadata, falling back to the string resources
			if (TextUtils.isEmpty(null)) {
				// With n_2.a set, the test key name is tried first, then the live name below.
				String keyName = n_2.a ? "io.branch.sdk.BranchKey.test" : "io.branch.sdk.BranchKey";
				try {
					ApplicationInfo applicationInfo = getPackageManager().getApplicationInfo(getPackageName(), 128);
					if (applicationInfo.metaData != null) {
						branchKey = applicationInfo.metaData.getString(keyName);
						if (branchKey == null && n_2.a) {
							branchKey = applicationInfo.metaData.getString("io.branch.sdk.BranchKey");
						}
					} else {
						branchKey = null;
					}
				} catch (Exception ignored) {
					branchKey = null;
				}
				// A missing or empty manifest value falls back to a string resource of the same
				// name. If that lookup fails, branchKey keeps its earlier empty value.
				if ((branchKey == null || branchKey.length() == 0) ? true : false) {
					try {
						Resources resources = getResources();
						String defType = "string";
						branchKey = resources.getString(resources.getIdentifier(keyName, defType, getPackageName()));
					} catch (Exception ignored) {
					}
				}
			} else {
				branchKey = null;
			}
			// An empty key still goes through the same check, with "bnc_no_value" in its place.
			if (TextUtils.isEmpty(branchKey)) {
				g0.a("Warning: Please enter your branch_key in your project's Manifest file!");
				if (branch.c.E("bnc_no_value")) {
					branch.j.clear();
					branch.g.a();
				}
			} else if (branch.c.E(branchKey)) {
				branch.j.clear();
				branch.g.a();
			}
			branch.e_3 = getApplicationContext();
			e.y_2 = true;
			e branchRef = e.x_2;
			if (branchRef == null) {
				throw null;
			}
			try {
				unregisterActivityLifecycleCallbacks(branchRef.t = new f());
				registerActivityLifecycleCallbacks(branchRef.t);
				e.z = true;
			} catch (NoSuchMethodError | NoClassDefFoundError ignored) {
				e.z = false;
				e.y_2 = false;
				StringBuilder sb = new StringBuilder();
				sb.append("");
				sb.append("BranchApp class can be used only with API level 14 or above. Please make sure your minimum API level supported is 14. If you wish to use API level below 14 consider calling getInstance(Context) instead.");
				g0.a(sb.toString());
			}
		}
		e branchForPreinstall = e.x_2;
		if (branchForPreinstall != null) {
			String preinstallPath = null;
			try {
				// SystemProperties is read by reflection. Any failure leaves preinstallPath null,
				// and then no thread starts.
				preinstallPath = (String) Class.forName("android.os.SystemProperties").getMethod("get", new Class[]{String.class}).invoke(null, new Object[]{"io.branch.preinstall.apps.path"});
			} catch (Exception ignored) {
			}
			if (!TextUtils.isEmpty(preinstallPath)) {
				new Thread(new m.a.b.j_2(preinstallPath, branchForPreinstall, this)).start();
			}
		}
		c.e(this);
		a.a_5 = new t.f(this);
		d.f.a.c.c.q.e.d_5 = ".snacppcv";
		try {
			d.f.a.c.i.a.a(getApplicationContext());
			// Prepare a TLSv1.2 SSL context
			SSLContext sslContext = SSLContext.getInstance("TLSv1.2");
			sslContext.init(null, null, null);
			sslContext.createSSLEngine();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
