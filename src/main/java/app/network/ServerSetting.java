/*
 * Rewrites outgoing request addresses for OkHttp clients: intercept rebuilds each request with the
 * address rewrite returns and leaves headers and body as they were.
 */
package app.network;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The setting that points the app's outside calls at this machine: with the system property
 * dormedor.server set (e.g. http://127.0.0.1:8080), https://HOST/PATH is sent to SERVER/HOST/PATH.
 * Without it, requests go out as written.
 */
public final class ServerSetting implements Interceptor {
	@Override
	public Response intercept(Interceptor.Chain chain) throws IOException {
		Request request = chain.request();
		// The request is sent on with only its URL changed.
		return chain.proceed(request.newBuilder().url(rewrite(request.url().toString())).build());
	}

	/** Where the setting sends this address; the address itself without the setting or when it is no URL. */
	public static String rewrite(String address) {
		String server = System.getProperty("dormedor.server");
		// parse gives null for anything that is not an http or https URL, and that address is
		// returned unchanged.
		HttpUrl url = HttpUrl.parse(address);
		if (server == null || url == null) {
			return address;
		}
		return HttpUrl.get(server).newBuilder().addPathSegment(url.host())
				.addEncodedPathSegments(url.encodedPath().substring(1)).encodedQuery(url.encodedQuery()).build().toString();
	}
}
