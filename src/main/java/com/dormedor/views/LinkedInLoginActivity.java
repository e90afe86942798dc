/*
 * Signs a user in with LinkedIn and then with the app's backend. onCreate wipes the WebView's
 * cache, history, form data, SSL choices and cookies, loads LinkedIn's authorization page with a
 * time-based state, and attaches a LinkedInWebViewClient built with this activity. The static
 * helpers take the activity as first argument: fetchLinkedInProfile requests the profile with a
 * bearer token, and waitForFcmToken calls submitSocialLogin at once when a Firebase token is
 * stored, else first requests an instance ID. submitSocialLogin posts the profile to the backend;
 * UserInfoCallback saves the session and opens the next screen, and LoadingCallback shows or hides
 * the progress dialog.
 */
package com.dormedor.views;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.google.gson.Gson;
import com.dormedor.R;
import com.dormedor.model.linkedmodels.LinkedEmailResponse;
import com.dormedor.model.linkedmodels.LinkedInResponse;
import com.dormedor.network.model.apirequest.SocialLoginUserRequest;
import com.dormedor.network.model.login.UserData;
import com.dormedor.network.model.login.UserInfoResponse;
import com.dormedor.views.user.UserDetailsActivity;

import app.databinding.ResourceIds;
import app.auth.LinkedInProfileLoadingHandler;
import app.auth.LinkedInDetailHandler;
import app.auth.LinkedInTokenCompleteListener;
import app.auth.LinkedInWebViewClient;
import app.base.BaseActivity;
import app.network.ApiLocator;
import app.login.DataHelper;
import app.login.DialogHelper;
import app.login.PrefsHelper;
import app.utils.CommonUtils;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import retrofit2.Response;

public final class LinkedInLoginActivity extends BaseActivity {

    /**
     * Created on first use by findCachedView; maps a view id, boxed as Integer, to the view found
     * for it, so repeated lookups skip findViewById.
     */
    public HashMap viewCache;

    /** The state the authorization URL sends; a redirect must bring the same one back. */
    public String state;

    /**
     * Requests the member's id, first and last name, email address and the profile picture's
     * display-image streams, sending the token as a bearer header, so token "abc" becomes "Bearer
     * abc". The reply goes to a LinkedInDetailHandler built with the activity and the given email
     * response, and loading changes go to a LinkedInProfileLoadingHandler.
     */
    public static final void fetchLinkedInProfile(LinkedInLoginActivity activity, String accessToken, LinkedEmailResponse linkedEmailResponse) {
        String url = "https://api.linkedin.com/v2/me?projection=(id,firstName,lastName,emailAddress,profilePicture(displayImage~:playableStreams))";
        String authorization = "Bearer " + accessToken;

        LinkedInDetailHandler requestObserver = new LinkedInDetailHandler(activity, linkedEmailResponse);
        LinkedInProfileLoadingHandler loadingListener = new LinkedInProfileLoadingHandler(activity);

        CommonUtils.request(
                activity,
                ApiLocator.instance.getLinkedinApi().getProfile(url, authorization),
                requestObserver,
                null,
                loadingListener, true);
    }

    /**
     * Reads the stored Firebase token; when it is null or empty, requests the Firebase instance ID
     * and hands the profile to LinkedInTokenCompleteListener, otherwise submits the login straight
     * away.
     */
    public static final void waitForFcmToken(LinkedInLoginActivity activity, LinkedInResponse.LinkedInDetailResponse linkedInDetailResponse) {
        SharedPreferences sharedPreferences = activity.getPrefs();
        Object storedValue;
        // kClass is String's class, so the first test matches and the token is read with
        // getString, defaulting to an empty string when the key is absent.
        KClass kClass = Reflection.getOrCreateKotlinClass(String.class);

        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            storedValue = sharedPreferences.getString("fcm_token", "");
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            Integer intDefault = (Integer) (Object) (!((Object) "" instanceof Integer) ? null : "");
            storedValue = sharedPreferences.getInt("fcm_token", intDefault != null ? intDefault.intValue() : -1);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            Boolean booleanDefault = (Boolean) (Object) (!((Object) "" instanceof Boolean) ? null : "");
            storedValue = sharedPreferences.getBoolean("fcm_token", booleanDefault != null ? booleanDefault.booleanValue() : false);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            Float floatDefault = (Float) (Object) (!((Object) "" instanceof Float) ? null : "");
            storedValue = sharedPreferences.getFloat("fcm_token", floatDefault != null ? floatDefault.floatValue() : -1f);
        } else {
            if (!Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                throw new UnsupportedOperationException("Not yet implemented");
            }
            Long longDefault = (Long) (Object) (!((Object) "" instanceof Long) ? null : "");
            storedValue = sharedPreferences.getLong("fcm_token", longDefault != null ? longDefault.longValue() : -1L);
        }

        String fcmToken = (String) storedValue;
        // TextUtils.isEmpty treats null and "" alike, so an absent key and an empty stored token
        // take the same path.
        if (TextUtils.isEmpty(fcmToken)) {

            FirebaseInstanceId instanceId = FirebaseInstanceId.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(instanceId, "FirebaseInstanceId.getInstance()");
            Task<InstanceIdResult> instanceIdTask = instanceId.getInstanceId();
            LinkedInTokenCompleteListener onCompleteListener = new LinkedInTokenCompleteListener(activity, linkedInDetailResponse);

            // The listener runs on the main thread once the instance-ID task completes, whether it
            // succeeded or failed.
            instanceIdTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onCompleteListener);
            Intrinsics.checkExpressionValueIsNotNull(instanceIdTask, "FirebaseInstanceId.getIn\u2026ponse)\n                })");

        } else {
            activity.submitSocialLogin(linkedInDetailResponse);
        }
    }

    /**
     * Exchanges the authorization code for an access token. The redirect URI must equal the one
     * sent in the authorization URL from onCreate, or LinkedIn refuses the exchange.
     * The code and the client's credentials go in the request's form body, not in this URL.
     */
    public static final String buildAccessTokenUrl(LinkedInLoginActivity activity, String code) {
        return "https://www.linkedin.com/uas/oauth2/accessToken";
    }

    /**
     * Forwards to submitSocialLogin without the stored-token check that waitForFcmToken makes.
     */
    public static final void startSocialLogin(LinkedInLoginActivity activity, LinkedInResponse.LinkedInDetailResponse response) {
        activity.submitSocialLogin(response);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The layout must be set before any findCachedView call; otherwise the lookup returns null
        // and clearCache throws a NullPointerException.
        super.onCreate(bundle);
        setContentView(R.layout.activity_linkedin_login);

        ((WebView) findCachedView(ResourceIds.webview)).clearCache(true);
        ((WebView) findCachedView(ResourceIds.webview)).clearHistory();
        ((WebView) findCachedView(ResourceIds.webview)).clearFormData();
        ((WebView) findCachedView(ResourceIds.webview)).clearSslPreferences();
        clearCookies();

        WebView webView = (WebView) findCachedView(ResourceIds.webview);
        Intrinsics.checkExpressionValueIsNotNull(webView, "webview");
        WebSettings settings = webView.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings, "webview.settings");
        settings.setJavaScriptEnabled(true);

        WebView webView2 = (WebView) findCachedView(ResourceIds.webview);
        Intrinsics.checkExpressionValueIsNotNull(webView2, "webview");
        WebSettings settings2 = webView2.getSettings();
        Intrinsics.checkExpressionValueIsNotNull(settings2, "webview.settings");
        settings2.setJavaScriptCanOpenWindowsAutomatically(true);

        // The state is "linkedin" followed by the current time in milliseconds, so a clock reading
        // of 1234 gives "linkedin1234".
        state = "linkedin" + System.currentTimeMillis();
        // Resource values are joined as stored, without URL encoding, so the redirect URL and
        // scope resources must already be in the form the query needs; with a code resource of
        // "code" the query begins "?response_type=code&client_id=".
        String authorizationUrl = getString(R.string.authorize_end_point) +
                "?response_type=" + getString(R.string.code) + "&" +
                "client_id=" + getString(R.string.client_id) + "&" +
                "redirect_uri=" + getString(R.string.redirect_url) + "&" +
                "state=" + state + "&" +
                "scope=" + getString(R.string.scope);

        ((WebView) findCachedView(ResourceIds.webview)).loadUrl(authorizationUrl);
        WebView webView3 = (WebView) findCachedView(ResourceIds.webview);
        Intrinsics.checkExpressionValueIsNotNull(webView3, "webview");
        webView3.setWebViewClient(new LinkedInWebViewClient(this));
    }

    /**
     * Removes every WebView cookie, session ones included. From API 22 CookieManager is used
     * directly and flush writes the emptied store to storage; older releases wrap the removal in
     * CookieSyncManager, whose sync pushes it to storage.
     */
    public final void clearCookies() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            // A null callback means removal completes asynchronously and this method returns
            // without waiting for it.
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(this);
            cookieSyncManager.startSync();
            CookieManager instance = CookieManager.getInstance();
            instance.removeAllCookie();
            instance.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }
    }

    /**
     * Builds the backend login request from a LinkedIn profile and sends it. Each name is its
     * en_US localized value and becomes null when the name or its localized object is missing.
     */
    public final void submitSocialLogin(LinkedInResponse.LinkedInDetailResponse response) {

        String emailAddress = response.getEmail();
        String userId = response.getId();
        LinkedInResponse.FirstName firstName = response.getFirstName();
        LinkedInResponse.Localized firstLocalized;
        String firstNameText = firstName != null && (firstLocalized = firstName.getLocalized()) != null ? firstLocalized.getEnUS() : null;
        LinkedInResponse.LastName lastName = response.getLastName();
        LinkedInResponse.LastNameLocalized lastLocalized;
        String lastNameText = lastName != null && (lastLocalized = lastName.getLocalized()) != null ? lastLocalized.getEnUS() : null;

        SharedPreferences sharedPreferences = getPrefs();
        Object storedValue;
        // As in waitForFcmToken only the String branch applies, but here the default is null, so a
        // missing token is sent as null rather than an empty string.
        KClass kClass = Reflection.getOrCreateKotlinClass(String.class);

        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(String.class))) {
            storedValue = sharedPreferences.getString("fcm_token", null);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Integer.TYPE))) {
            storedValue = sharedPreferences.getInt("fcm_token", -1);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Boolean.TYPE))) {
            storedValue = sharedPreferences.getBoolean("fcm_token", false);
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Float.TYPE))) {
            storedValue = sharedPreferences.getFloat("fcm_token", -1f);
        } else {
            if (!Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(Long.TYPE))) {
                throw new UnsupportedOperationException("Not yet implemented");
            }
            storedValue = sharedPreferences.getLong("fcm_token", -1L);
        }
        String fcmToken = (String) storedValue;

        // Arguments by position: LinkedIn id, email, null, first name, last name, null, Firebase
        // token, null; the picture URL is set below.
        SocialLoginUserRequest loginRequest = new SocialLoginUserRequest(
                userId,
                emailAddress,
                null,
                firstNameText,
                lastNameText,
                null,
                fcmToken,
                null);
        // Takes the first identifier of the last display-image element: with three elements,
        // elements.get(2).getIdentifiers().get(0) is used. Any throw in this walk, such as a null
        // first identifier, is caught and the request goes out without a picture.
        try {
            if (response.getProfilePicture() != null &&
                    response.getProfilePicture().getDisplayImage() != null &&
                    response.getProfilePicture().getDisplayImage().getElements() != null) {
                List<LinkedInResponse.Element> elements = response.getProfilePicture().getDisplayImage().getElements();
                if (elements.size() > 0) {
                    if (elements.get(elements.size() - 1) != null) {
                        List<LinkedInResponse.Identifier> identifiers = elements.get(elements.size() - 1).getIdentifiers();
                        if (identifiers != null && identifiers.size() > 0) {
                            loginRequest.setPictureUrl(identifiers.get(0).getIdentifier());
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // a missing or malformed profile picture does not stop the login
        }

        // loginRequest is handed to the callback so its picture URL can stand in for an avatar the
        // backend does not give.
        UserInfoCallback socialLoginObserver = new UserInfoCallback(loginRequest);
        LinkedInLoginActivity activity = this;
        LoadingCallback loadingCallback = new LoadingCallback();

        CommonUtils.request(
                activity,
                ApiLocator.instance.getAuthenticationApi().loginLinkedin(loginRequest),
                socialLoginObserver,
                null,
                loadingCallback, true);

    }

    /**
     * Returns the view for viewId, looking it up once and then serving it from viewCache. A null
     * result is stored too, but since get then returns null again, the next call repeats
     * findViewById.
     */
    public View findCachedView(int viewId) {
        HashMap hashMap = this.viewCache;
        if (hashMap == null) {
            this.viewCache = new HashMap();
            hashMap = this.viewCache;
        }
        View view = (View) hashMap.get(Integer.valueOf(viewId));
        if (view == null) {
            view = findViewById(viewId);
            hashMap.put(Integer.valueOf(viewId), view);
        }
        return view;
    }

    private final class UserInfoCallback extends Lambda<Unit> implements Function1<Response<UserInfoResponse>, Unit> {
        SocialLoginUserRequest loginRequest;
        UserInfoCallback(SocialLoginUserRequest loginRequest) {
            super(1);
            this.loginRequest = loginRequest;
        }

        @Override
        public Unit invoke(Response<UserInfoResponse> response) {

            // A null Response throws a NullPointerException; an unsuccessful HTTP status skips
            // both branches and returns without a message or navigation.
            if (response == null) {
                Intrinsics.throwJavaNpe("userResponse");
                throw null;
            }

            if (response.isSuccessful()) {
                UserInfoResponse userResponse = response.body();

                // orFalse turns a missing body or a null result into false, so those cases reach
                // the error dialog below.
                if (CommonUtils.orFalse(userResponse != null ? userResponse.getResult() : null)) {
                    UserInfoResponse userResponse2 = response.body();
                    UserData userData = userResponse2 != null ? userResponse2.getData() : null;
                    // With a true result but no data nothing is saved and this screen stays open.
                    if (userData != null) {
                        // Login type 1 goes to getPrefs(), while the token, user info and
                        // logged-in flag go to the store returned by customPrefs(…, "AppPref").
                        PrefsHelper.INSTANCE.putValue(
                                getPrefs(),
                                "pref_login_type",
                                1);

                        LinkedInLoginActivity ac = LinkedInLoginActivity.this;
                        String token = userData.getToken();

                        if (ac == null) {
                            Intrinsics.throwJavaNpe("$this$setToken");
                            throw null;
                        }
                        PrefsHelper.INSTANCE.putValue(
                                PrefsHelper.customPrefs(ac, "AppPref"),
                                "pref_user_token",
                                token);

                        // An avatar that isHttpUrl rejects is replaced by the LinkedIn picture
                        // URL, which is null when none was found; this comes before serializing,
                        // so the saved JSON holds the replacement.
                        if (!DataHelper.INSTANCE.isHttpUrl(userData.getAvatar())) {
                            userData.setAvatar(this.loginRequest.getPictureUrl());
                        }

                        LinkedInLoginActivity ac2 = LinkedInLoginActivity.this;

                        if (ac2 == null) {
                            Intrinsics.throwJavaNpe("$this$setUserData");
                            throw null;
                        }

                        PrefsHelper.INSTANCE.putValue(
                                PrefsHelper.customPrefs(ac2, "AppPref"),
                                "user_info",
                                new Gson().toJson(userData));

                        LinkedInLoginActivity ac3 = LinkedInLoginActivity.this;

                        if (ac3 == null) {
                            Intrinsics.throwJavaNpe("$this$setLoggedIn");
                            throw null;
                        }
                        PrefsHelper.INSTANCE.putValue(
                                PrefsHelper.customPrefs(ac3, "AppPref"),
                                "pref_user_login",
                                Boolean.TRUE);

                        // orFalse makes a null getIfFullyRegister count as not registered, which
                        // sends the user to UserDetailsActivity.
                        if (CommonUtils.orFalse(userData.getIfFullyRegister())) {
                            OptionActivity.Companion.start$default(OptionActivity.Companion, LinkedInLoginActivity.this, null, 0, 6);
                        } else {
                            UserDetailsActivity.Companion.start(LinkedInLoginActivity.this, null, -1
                            );
                        }
                        // finishAffinity ends this activity and the ones below it in the task that
                        // share its affinity, so the sign-in screens are not left behind the next
                        // one.
                        finishAffinity();
                    }

                } else {
                    LinkedInLoginActivity activity = LinkedInLoginActivity.this;
                    UserInfoResponse userResponse3 = response.body();

                    // orDefault substitutes a default when the body or its message is missing,
                    // before the dialog shows it.
                    String message = CommonUtils.orDefault(userResponse3 != null ? userResponse3.getMessage() : null);

                    DialogHelper.INSTANCE.showErrorMessage(activity, message);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Shows the loading dialog for true and dismisses it for false.
     */
    private final class LoadingCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
        LoadingCallback() {
            super(1);
        }

        @Override
        public Unit invoke(Boolean loading) {

            // loading is unboxed here, so a null Boolean throws a NullPointerException.
            if (loading) {
                LinkedInLoginActivity activity = LinkedInLoginActivity.this;
                activity.showLoadingDialog(activity);
            } else {
                LinkedInLoginActivity.this.dismissLoadingDialog();
            }
            return Unit.INSTANCE;
        }
    }
}
