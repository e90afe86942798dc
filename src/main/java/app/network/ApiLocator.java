/*
 * Keeps process-wide getters for Retrofit services, each backed by a LazyApi that records the
 * interface and whether the token header is left off. A getter passes its delegates entry to
 * LazyApi.getValue, which wraps a CreateServiceAction in a Kotlin lazy, so the service comes from
 * RetrofitFactory.createService.
 */
package app.network;

import app.network.api.AuthenticationApi;
import app.network.api.JobApi;
import app.network.api.LinkedinApi;
import app.network.api.SettingsApi;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

public final class ApiLocator {
	/**
	 * Order is 0 linkedinApi, 1 commonApi, 2 authenticationApi, 3 jobApi; getters index by these
	 * positions, and getValue only checks that the entry is non-null.
	 */
	public static final KProperty[] delegates;
	public static final ApiLocator instance;
	public static final LazyApi authenticationApi;
	public static final LazyApi commonApi;
	public static final LazyApi jobApi;
	public static final LazyApi linkedinApi;

	public final AuthenticationApi getAuthenticationApi() {
		// Authentication was built with withoutToken false, so its requests carry the stored token.
		return (AuthenticationApi) authenticationApi.getValue(delegates[2]);
	}

	public final JobApi getJobApi() {
		return (JobApi) jobApi.getValue(delegates[3]);
	}

	public final LinkedinApi getLinkedinApi() {
		// Linkedin was built with withoutToken true, so no token interceptor is added.
		return (LinkedinApi) linkedinApi.getValue(delegates[0]);
	}

	/**
	 * Holds what CreateServiceAction reads: the service interface and whether the token
	 * interceptor is left out.
	 */
	public static final class LazyApi<V> {
		public boolean withoutToken;
		public Class<V> clazz;

		// Default-argument constructor: bit 2 of the mask selects the default (false) for withoutToken
		public LazyApi(Class clazz, boolean withoutToken, int mask) {
			// Example: mask 2 gives 2 & 2 = 2, so withoutToken becomes false whatever was passed;
			// mask 0 keeps the argument.
			boolean value = (mask & 2) != 0 ? false : withoutToken;
			this.clazz = clazz;
			this.withoutToken = value;
		}

		/**
		 * A fresh Lazy is made and read on every call, so each getter call runs createService anew
		 * and nothing is kept between calls.
		 */
		public final Object getValue(KProperty property) {
			if (property == null) {
				Intrinsics.throwJavaNpe("prop");
				throw null;
			}
			return ((Lazy) LazyKt.lazy(new CreateServiceAction(this))).getValue();
		}

		public LazyApi(Class<V> clazz, boolean withoutToken) {
			this.clazz = clazz;
			this.withoutToken = withoutToken;
		}
	}

	static {
		KProperty[] properties = new KProperty[4];
		PropertyReference1Impl linkedinProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiLocator.class), "linkedinApi", "getLinkedinApi()Lcom/dormedor/network/api/LinkedinApi;");
		Reflection.property1(linkedinProperty);
		properties[0] = linkedinProperty;
		PropertyReference1Impl commonProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiLocator.class), "commonApi", "getCommonApi()Lcom/dormedor/network/api/CommonApi;");
		Reflection.property1(commonProperty);
		properties[1] = commonProperty;
		PropertyReference1Impl authenticationProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiLocator.class), "authenticationApi", "getAuthenticationApi()Lcom/dormedor/network/api/AuthenticationApi;");
		Reflection.property1(authenticationProperty);
		properties[2] = authenticationProperty;
		PropertyReference1Impl jobProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ApiLocator.class), "jobApi", "getJobApi()Lcom/dormedor/network/api/JobsApi;");
		Reflection.property1(jobProperty);
		properties[3] = jobProperty;
		delegates = properties;
		ApiLocator apiLocator = new ApiLocator();
		instance = apiLocator;
		// The only holder made with withoutToken true; the other three pass mask 2 and so get
		// false.
		linkedinApi = new LazyApi(LinkedinApi.class, true);
		commonApi = new LazyApi(SettingsApi.class, false, 2);
		authenticationApi = new LazyApi(AuthenticationApi.class, false, 2);
		jobApi = new LazyApi(JobApi.class, false, 2);
	}
}
