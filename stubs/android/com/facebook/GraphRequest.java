/*
 * Stand-in for the Facebook SDK's GraphRequest (facebook-core), whose real requests go to Facebook's
 * Graph API, which cannot be reached here. This one sends the request to graph.facebook.com through the
 * app's server setting (the stand-in server answers there) on a background thread, and gives the
 * answer's JSON object (null on an error) to the callback on the main thread. Same name as the class in
 * the real library, which the build leaves out.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.network.ServerSetting;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class GraphRequest {
    static final String GRAPH = "https://graph.facebook.com/v8.0/";

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final String graphPath;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, String graphPath, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Returns nothing, so the request cannot be cancelled. The real method returns the
     * GraphRequestAsyncTask it started.
     */
    public void executeAsync() {
        HttpUrl.Builder url = HttpUrl.get(GRAPH + graphPath).newBuilder();
        for (String key : parameters.keySet()) {
            url.addQueryParameter(key, String.valueOf(parameters.get(key)));
        }
        url.addQueryParameter("access_token", accessToken.getToken());
        new Thread(() -> {
            JSONObject object = get(url.build());
            // The response is always empty. A failure shows only as a null object, with no
            // getError() to read as in the real SDK.
            new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(object, new GraphResponse()));
        }).start();
    }

    /** The JSON object answered at the Graph API address, or null when the request failed (LoginManager uses it too). */
    public static JSONObject get(HttpUrl url) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerSetting()).build();
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            JSONObject object = new JSONObject(response.body().string());
            return response.isSuccessful() ? object : null;
        } catch (Exception e) {
            return null;
        }
    }
}
