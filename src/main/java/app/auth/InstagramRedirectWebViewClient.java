/*
 * WebView client that watches the Instagram login pages for the redirect that carries the
 * authorization code. When a URL contains "#_", it stops the page and cuts the code out of the
 * URL. It then builds a Retrofit client for api.instagram.com and requests an access token, using
 * the app id, secret and redirect URL from string resources. The token reply goes to
 * InstagramAccessTokenHandler and the loading state to InstagramAccessTokenLoadingHandler, and
 * these carry the login on inside the activity.
 */
package app.auth;

import app.utils.CommonUtils;

import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.Gson;
import com.dormedor.R;
import com.dormedor.views.InstagramLoginActivity;

import java.util.concurrent.TimeUnit;

import app.databinding.ResourceIds;
import app.network.ServerSetting;
import app.network.api.InstagramApi;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class InstagramRedirectWebViewClient extends WebViewClient {
    public final InstagramLoginActivity activity;

    public InstagramRedirectWebViewClient(InstagramLoginActivity loginActivity) {
        super();
        activity = loginActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(url, "url");
        Log.d("TAG", "shouldUrl" + url);
        // Only URLs containing "#_" start the exchange, and the match is case-sensitive because
        // ignoreCase is false; every other URL loads without any extra work.
        if (StringsKt.contains(url, "#_", false)) {
            System.out.println("Load URL: " + url);
            ((WebView) this.activity.findViewById(ResourceIds.webView)).stopLoading();
            InstagramLoginActivity loginActivity = this.activity;
            String redirectUrl = loginActivity.getString(R.string.instagram_redirect_url);
            Intrinsics.checkExpressionValueIsNotNull(redirectUrl, "getString(R.string.instagram_redirect_url)");
            // Whatever remains after removing the redirect URL with its "?code=" and "#_" is sent as the authorization code
            String code = StringsKt.replace(StringsKt.replace(url, redirectUrl + "?code=", "", false), "#_", "", false);
            // Both replacements remove every occurrence. For example, the redirect URL followed by
            // "?code=abc#_" yields "abc".
            if (loginActivity == null) {
                // The activity field is set only in the constructor, so this throws only if the
                // client was built with a null activity.
                throw null;
            }
            // Each of the connect, read and write timeouts is one minute. A new OkHttp client and
            // Retrofit instance are built on every matching redirect.
            OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder().connectTimeout(1L, TimeUnit.MINUTES)
                    .readTimeout(1L, TimeUnit.MINUTES).writeTimeout(1L, TimeUnit.MINUTES);
            // The ServerSetting interceptor is added before build, so every call made through this
            // client passes through it.
            clientBuilder.addInterceptor(new ServerSetting());
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            retrofitBuilder.baseUrl("https://api.instagram.com/");
            retrofitBuilder.client(clientBuilder.build());
            Gson gson = new Gson();
            retrofitBuilder.addConverterFactory(GsonConverterFactory.create(gson));
            InstagramApi api = retrofitBuilder.build().create(InstagramApi.class);
            Intrinsics.checkExpressionValueIsNotNull(api, "retrofit.create(InstagramApi::class.java)");
            String appId = loginActivity.getString(R.string.instagram_app_id);
            Intrinsics.checkExpressionValueIsNotNull(appId, "getString(R.string.instagram_app_id)");
            String appSecret = loginActivity.getString(R.string.instagram_app_secret);
            Intrinsics.checkExpressionValueIsNotNull(appSecret, "getString(R.string.instagram_app_secret)");
            String redirect = loginActivity.getString(R.string.instagram_redirect_url);
            Intrinsics.checkExpressionValueIsNotNull(redirect, "getString(R.string.instagram_redirect_url)");
            // The grant type sent is "authorization_code", and null is passed where an error
            // callback would go.
            CommonUtils.request(loginActivity, api.getAccessToken(appId, appSecret, "authorization_code", redirect, code),
                    new InstagramAccessTokenHandler(loginActivity), null,
                    new InstagramAccessTokenLoadingHandler(loginActivity), true);
        }
        // Returning false lets the WebView handle the URL itself, even for a matching URL whose
        // load was just stopped.
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Nothing is added here beyond the base class behaviour.
        super.onPageFinished(view, url);
    }
}
