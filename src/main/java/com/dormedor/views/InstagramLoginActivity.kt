/*
 * Signs a user in with Instagram: a web view opens the authorization page, and the public methods
 * run the later steps against the Graph API and the app's own authentication endpoints. Each step
 * hands its response to a handler object built with this activity. loginUser asks the backend
 * whether the Instagram user is known; a known user is stored in preferences and sent on, and an
 * unknown one is asked for an email.
 */
package com.dormedor.views

import app.utils.CommonUtils
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.webkit.WebView
import app.auth.BackClickListener
import app.auth.FcmTokenCompleteListener
import app.auth.InstagramEmailClickListener
import app.auth.InstagramLoginLoadingHandler
import app.auth.InstagramProfileLoadingHandler
import app.auth.InstagramRedirectWebViewClient
import app.auth.InstagramUserDetailsHandler
import app.auth.UserResponseHandler
import app.base.BaseActivity
import app.login.PrefsHelper
import app.network.ApiLocator
import app.network.ServerSetting
import app.network.api.InstagramApi
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.dormedor.R
import com.dormedor.network.model.apirequest.SocialLoginUserRequest
import com.dormedor.views.user.UserDetailsActivity
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class InstagramLoginActivity : BaseActivity() {

    /**
     * Looked up on every access, so it must only be read after setContentView has run.
     */
    private val webView: WebView get() = findViewById(R.id.webView)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_instagram_login)

        // Requests an authorization code for the profile and media scopes; the redirect URI
        // resource is inserted into the query unescaped, so it must already be URL-encoded.
        val url =
            "https://api.instagram.com/oauth/authorize?app_id=${getString(R.string.instagram_app_id)}&redirect_uri=${
                getString(R.string.instagram_redirect_url_with_encode)
            }&scope=user_profile,user_media&response_type=code"
        webView.loadUrl(url)

        webView.settings.javaScriptEnabled = true
        // Page navigation, including the final redirect, goes through
        // InstagramRedirectWebViewClient, which holds this activity.
        webView.webViewClient = InstagramRedirectWebViewClient(this)
    }

    /**
     * Builds a separate Retrofit client for the Graph API and asks only for the id and username
     * fields; the result goes to InstagramUserDetailsHandler.
     */
    fun fetchInstagramProfile(activity: InstagramLoginActivity, token: String, id: String?) {

        val httpClient = OkHttpClient().newBuilder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .addInterceptor(ServerSetting())
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://graph.instagram.com/")
            .client(httpClient)
            .addConverterFactory(
                GsonConverterFactory
                    .create(Gson())
            )
            .build()

        val instagramApi = retrofit.create(InstagramApi::class.java)

        val userDetailsCall = instagramApi.getUserDetails(token, "id,username", id)
        CommonUtils.request(
            activity,
            userDetailsCall,
            InstagramUserDetailsHandler(activity),
            stateHandler = InstagramProfileLoadingHandler(activity)
        )
    }

    /**
     * loginUser sends the stored FCM token, so one is fetched first if missing; a missing key
     * gives an empty string, which TextUtils.isEmpty treats like null.
     */
    fun fetchTokenAndLogin(activity: InstagramLoginActivity, token: String, id: String) {

        val pref = activity.prefs
        val fcmToken = pref.getString("fcm_token", "")

        // Without a stored FCM token, request one first and log in once it arrives
        if (TextUtils.isEmpty(fcmToken)) {
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(TaskExecutors.MAIN_THREAD, FcmTokenCompleteListener(activity, token, id))

        } else {
            activity.loginUser(token, id)
        }

    }

    fun loadAndNavigate(activity: InstagramLoginActivity, token: String, id: String) {
        activity.loginUser(token, id)
    }

    /**
     * Unlike fetchTokenAndLogin, this does not fetch a missing FCM token, so fcmToken may be sent
     * as null.
     */
    fun socialLogin(activity: InstagramLoginActivity, token: String, name: String?, email: String?) {

        val pref = activity.prefs
        val fcmTokenApp = pref.getString("fcm_token", null)

        val data = SocialLoginUserRequest(
            userId = token, email = email, fullName = name, fcmToken = fcmTokenApp
        )

        CommonUtils.request(
            activity,
            ApiLocator.instance.authenticationApi.loginInstagram(data),
            UserResponseHandler(activity, email),
            stateHandler = InstagramLoginLoadingHandler(activity)
        )
    }

    /**
     * Only a successful HTTP response is acted on: a positive result with data stores the session
     * and leaves the login screens, any other result opens the email dialog, and an unsuccessful
     * response only hides the loader.
     */
    fun loginUser(token: String, id: String) {

        val pref = prefs
        val fcmTokenApp = pref.getString("fcm_token", null)

        val data = SocialLoginUserRequest(
            userId = token,
            fcmToken = fcmTokenApp
        )

        CommonUtils.request(this, ApiLocator.instance.authenticationApi.checkInstagramUser(data), { userResponse ->
            if (userResponse.isSuccessful) {
                if (CommonUtils.orFalse(userResponse.body()?.result)) {
                    userResponse.body()?.data?.let {
                        val loginType = 2
                        // The login type goes to the default prefs, while the token, user info and
                        // logged-in flag go to the AppPref store; readers must use the same
                        // stores.
                        PrefsHelper.putValue(prefs, "pref_login_type", loginType)
                        PrefsHelper.putValue(
                            PrefsHelper.customPrefs(this, "AppPref"), "pref_user_token", it.token
                        )
                        PrefsHelper.putValue(
                            PrefsHelper.customPrefs(this, "AppPref"), "user_info", Gson().toJson(it)
                        )
                        PrefsHelper.putValue(
                            PrefsHelper.customPrefs(this, "AppPref"), "pref_user_login", true
                        )
                        if (CommonUtils.orFalse(it.ifFullyRegister)) {
                            OptionActivity.start(this)
                        } else {
                            UserDetailsActivity.start(this)
                        }
                        // Clears this task's activities so Back cannot return to the login
                        // screens.
                        finishAffinity()
                    }
                } else {
                    showEmailDialog(this, token, id)
                }
            }
        }, stateHandler = {
            if (it) {
                showLoadingDialog(this)
            } else {
                dismissLoadingDialog()
            }
        })
    }


    /**
     * Back and outside touches cannot dismiss the dialog, so its close icon and OK button are the
     * only ways out.
     */
    fun showEmailDialog(activity: InstagramLoginActivity, token: String, id: String) {
        val dialog = Dialog(activity, R.style.Theme_Dialog)
        // requestFeature must run before setContentView, or the platform throws.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(R.layout.dialog_enter_email)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val etEmail = dialog.findViewById<View>(R.id.etEmail) as EditText
        dialog.show()
        val ivClose = dialog.findViewById<View>(R.id.ivClose) as ImageView
        ivClose.setOnClickListener(BackClickListener(activity))
        dialog.findViewById<View>(R.id.btnOK)
            .setOnClickListener(InstagramEmailClickListener(activity, etEmail, token, id))
    }
}
