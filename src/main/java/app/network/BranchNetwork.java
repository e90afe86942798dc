/*
 * Sends Branch's GET and POST calls either through Branch's own network layer or, when the
 * dormedor.server property is set, through an OkHttp client whose ServerSetting interceptor
 * rewrites every address.
 */
package app.network;

import android.content.Context;

import io.branch.referral.BranchError;
import io.branch.referral.network.BranchRemoteInterface;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * Branch's calls: with dormedor.server set they are sent through an HTTP client with the ServerSetting, and go
 * where the app's other outside calls go; without it Branch's own network layer sends them. That layer takes
 * only https addresses (Branch's setAPIUrl ignores any other), so it cannot be pointed at an http server.
 */
public final class BranchNetwork extends BranchRemoteInterface {
	private final BranchRemoteInterface branchLayer;
	/**
	 * Built once per instance; the interceptor applies the rewrite to every request this client
	 * sends.
	 */
	private final OkHttpClient client = new OkHttpClient().newBuilder().addInterceptor(new ServerSetting()).build();

	public BranchNetwork(Context context) {
		// The default layer is created up front so calls without the property can use it at once.
		branchLayer = BranchRemoteInterface.getDefaultBranchRemoteInterface(context);
	}

	@Override
	public BranchResponse doRestfulGet(String url) throws BranchRemoteException {
		// The property is read on every call, so setting or clearing it takes effect from the next
		// request.
		if (System.getProperty("dormedor.server") == null) {
			return branchLayer.doRestfulGet(url);
		}
		return call(new Request.Builder().url(url).build());
	}

	@Override
	public BranchResponse doRestfulPost(String url, JSONObject payload) throws BranchRemoteException {
		if (System.getProperty("dormedor.server") == null) {
			return branchLayer.doRestfulPost(url, payload);
		}
		// The payload is serialised with toString and sent as an application/json body.
		return call(new Request.Builder().url(url).post(RequestBody.create(payload.toString(), MediaType.get("application/json"))).build());
	}

	private BranchResponse call(Request request) throws BranchRemoteException {
		// Try-with-resources closes the response once its body has been read.
		try (Response response = client.newCall(request).execute()) {
			// Any status code, 404 or 500 included, comes back as a BranchResponse rather than an
			// exception.
			return new BranchResponse(response.body().string(), response.code());
		} catch (IOException e) {
			// Every IOException maps to the same unable-to-reach error, and its detail is dropped.
			throw new BranchRemoteException(BranchError.ERR_BRANCH_UNABLE_TO_REACH_SERVERS);
		}
	}
}
