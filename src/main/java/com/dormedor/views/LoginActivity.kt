/*
 * Runs the sign-in screen, with an email/password login driven by SignInViewModel and a social
 * login that starts from the Facebook button or from companion entry points. For Facebook, the
 * profile JSON goes to handleFacebookProfile, then to fetchFcmTokenAndContinue, which makes sure
 * an FCM token is stored. It then goes to checkSocialAccount, which sends requests without an
 * email to a server check and the rest to callSocialLoginApi. Both login paths end the same way.
 * They store the user token, the user JSON and a logged-in flag in the "AppPref" preferences, then
 * open OptionActivity or UserDetailsActivity and close the task's activities.
 */
package com.dormedor.views

import app.utils.CommonUtils

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.auth.EmailLoginClickListener
import app.auth.FacebookLoginCallback
import app.auth.LoginLoadingHandler
import app.auth.LoginBackClickListener
import app.auth.LoginSuccessHandler
import app.base.BaseViewModelActivity
import app.ui.binding.LoginBaseBinding
import app.viewmodel.ViewModelArgument
import app.network.ApiLocator
import app.login.DataHelper
import app.login.DialogHelper
import app.login.FacebookLoginResultCallback
import app.login.PrefsHelper
import app.login.SocialLoginHelper
import app.viewmodel.SignInViewModel
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.material.button.MaterialButton
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.dormedor.R
import com.dormedor.network.model.apirequest.SocialLoginUserRequest
import com.dormedor.network.model.login.UserInfoResponse
import com.dormedor.views.user.UserDetailsActivity
import org.json.JSONObject
import retrofit2.Response

/**
 * The activity is passed as the click listener for its buttons, so every tap lands in onClick and
 * is dispatched by view id.
 */
class LoginActivity : BaseViewModelActivity<LoginBaseBinding, SignInViewModel>() {
    /**
     * The companion functions take the activity as an explicit argument, so the listener and
     * callback classes in app.auth and app.login can call back into a live instance.
     */
    companion object {
        /***********************************************************************
         * Public methods
         */
        fun start(context: Activity, bundle: Bundle? = null, requestCode: Int = -1) {
            // init is an empty receiver lambda, so the intent carries only the target class and no
            // extras.
            val init: Intent.() -> Unit = {}
            val intent = Intent(context, LoginActivity::class.java)
            intent.init()
            // The default -1 means a plain start. Any other code uses startActivityForResult, so
            // the caller's onActivityResult later receives that code.
            if (requestCode == -1)
                context.startActivity(intent, null)
            else
                context.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun loginWithSocialRequest(context: LoginActivity, request: SocialLoginUserRequest) {
            // Skips both the FCM token step and the email check, and posts the request straight to
            // the socialLogin endpoint.
            context.callSocialLoginApi(request)
        }

        /**
         * Shows a dialog for the user to enter an email address
         */
        @JvmStatic
        fun showEmailDialog(context: LoginActivity, request: SocialLoginUserRequest) {
            val dialog = Dialog(context, R.style.Theme_Dialog)
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setContentView(R.layout.dialog_enter_email)
            // With both cancel paths turned off, the dialog can only be left through the close
            // icon or the OK button.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)

            val etEmail = dialog.findViewById<View>(R.id.etEmail) as EditText

            dialog.show()
            (dialog.findViewById<View>(R.id.ivClose) as ImageView)
                .setOnClickListener(LoginBackClickListener(context))
            // EmailLoginClickListener gets the field and the original request, so the typed
            // address can be added to the social data collected so far.
            dialog.findViewById<View>(R.id.btnOK)
                .setOnClickListener(EmailLoginClickListener(context, etEmail, request))
        }

        @JvmStatic
        fun handleFacebookProfile(context: LoginActivity, `object`: JSONObject) {
            // Only keys present in the JSON are copied, and absent ones leave the request's
            // default values.
            val request = SocialLoginUserRequest()

            // getString throws if "id" is missing. The outer catch then only logs the error, so no
            // login request is sent and no message is shown.
            try {
                // Get profile picture
                val fbId = `object`.getString("id")
                try {
                    request.pictureUrl = "https://graph.facebook.com/$fbId/picture?type=large"
                } catch (err: Exception) {
                    err.printStackTrace()
                }

                // Get basic profile details
                if (`object`.has("id")) {
                    request.id = `object`.getString("id")
                }

                if (`object`.has("first_name")) {
                    request.firstName = `object`.getString("first_name")
                }

                if (`object`.has("last_name")) {
                    request.lastName = `object`.getString("last_name")
                }

                if (`object`.has("email")) {
                    request.email = `object`.getString("email")
                }

                // Every Facebook profile goes through the FCM token step before the account check.
                context.fetchFcmTokenAndContinue(request)
            } catch (e: Exception) {
                Log.d(context.logTag, "Exception : $e")
            }
        }


        @JvmStatic
        fun continueSocialLogin(context: LoginActivity, request: SocialLoginUserRequest) {
            // Called from the Firebase callback after the token is stored. It re-enters
            // checkSocialAccount directly rather than fetchFcmTokenAndContinue, so the token fetch
            // cannot loop.
            context.checkSocialAccount(request)
        }
    }

    /***********************************************************************
     * Private fields
     */
    private val logTag = LoginActivity::class.java.simpleName
    /**
     * Lazy, so it is created on the first Facebook click or the first onActivityResult. Both use
     * the same instance, so the result forwarded to its callbackManager reaches the callback
     * registered in onClick.
     */
    private val socialLoginHelper by lazy { SocialLoginHelper(this) }

    /***********************************************************************
     * Social login
     */
    /**
     * Without an email the account is checked on the server first, otherwise the social login runs directly
     */
    fun checkSocialAccount(request: SocialLoginUserRequest) {
        // For example, a Facebook profile without an "email" key, or one whose email came back
        // empty, takes the check branch.
        if (request.email.isNullOrEmpty()) {
            val id = request.id
            // The default here is null, so a missing token is sent as null in the check request.
            val fcmToken = prefs.getString("fcm_token", null)
            // Only the id and the FCM token go to the check. The full request goes to
            // LoginSuccessHandler, so name, email and picture are kept for the next step.
            val tempRequest = SocialLoginUserRequest(id = id, fcmToken = fcmToken)
            // The check response is handled by LoginSuccessHandler, and LoginLoadingHandler drives
            // the loading dialog while the call runs.
            CommonUtils.request(
                this,
                ApiLocator.instance.authenticationApi.checkEmailExistForSocialAccount(tempRequest),
                LoginSuccessHandler(this, request),
                null,
                LoginLoadingHandler(this),
                true
            )
        } else {
            callSocialLoginApi(request)
        }
    }

    /**
     * Makes sure an FCM token is stored before the social login goes on
     */
    fun fetchFcmTokenAndContinue(request: SocialLoginUserRequest) {
        // The default here is the empty string, unlike the null default in checkSocialAccount.
        // isNullOrEmpty treats both the same.
        val fcmToken = prefs.getString("fcm_token", "")
        // Both null and empty count as missing. If the Firebase task fails, the login stops
        // with an error message.
        if (fcmToken.isNullOrEmpty()) {
            // The Firebase call completes asynchronously, so this method returns before the login
            // continues inside the listener.
            FirebaseInstanceId.getInstance().instanceId
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        DialogHelper.showErrorMessage(this, getString(R.string.something_wrong_msg))
                        return@OnCompleteListener
                    }
                    // Get new Instance ID token
                    val token: String? = task.result?.token
                    // The token is stored even when the task result gives null. The login then
                    // still continues.
                    PrefsHelper.putValue(prefs, "fcm_token", token)
                    continueSocialLogin(this, request)
                })
        } else
            checkSocialAccount(request)
    }

    /**
     * Logs in with the social account data and stores the user session
     */
    fun callSocialLoginApi(request: SocialLoginUserRequest) {
        // Only HTTP-successful responses are acted on in this lambda. The null argument fills the
        // slot that the other call sites also leave empty.
        CommonUtils.request(this, ApiLocator.instance.authenticationApi.socialLogin(request), { userResponse: Response<UserInfoResponse> ->
                if (userResponse.isSuccessful) {
                    // orFalse turns a missing result flag into false, which leads to the error
                    // branch with the server's message or a default text.
                    if (CommonUtils.orFalse(userResponse.body()?.result)) {
                        val userData = userResponse.body()?.data
                        // If result is true but data is null, nothing is stored and the user stays
                        // on this screen.
                        if (userData != null) {
                            // Login type 3 marks a social login, and the email path writes 0. The
                            // type goes to prefs, while the session data goes to "AppPref".
                            PrefsHelper.putValue(prefs, "pref_login_type", 3)
                            // If the server's avatar is not an http URL, it is replaced by the
                            // profile picture URL that handleFacebookProfile set on the request.
                            if (!DataHelper.isHttpUrl(userData.avatar)) {
                                userData.avatar = request.pictureUrl
                            }
                            val sharedPreferences: SharedPreferences =
                                PrefsHelper.customPrefs(this, "AppPref")
                            PrefsHelper.putValue(sharedPreferences, "pref_user_token", userData.token)
                            PrefsHelper.putValue(sharedPreferences, "user_info", Gson().toJson(userData))
                            PrefsHelper.putValue(sharedPreferences, "pref_user_login", true)

                            // A null ifFullyRegister counts as false, so the user is sent to
                            // UserDetailsActivity to finish the profile.
                            if (CommonUtils.orFalse(userData.ifFullyRegister))
                                OptionActivity.start(this)
                            else
                                UserDetailsActivity.start(this)
                            // finishAffinity closes this activity and those below it in the task,
                            // so Back cannot return to the login screen.
                            finishAffinity()
                        }
                    } else {
                        DialogHelper.showErrorMessage(
                            this,
                            CommonUtils.orDefault(userResponse.body()?.message)
                        )
                    }
                }
            }, null, { isLoading: Boolean ->
                if (isLoading)
                    this.showLoadingDialog(this)
                else
                    this.dismissLoadingDialog()
            }, true)
    }

    /**
     * Nothing needs to run once the binding exists; view setup happens in initViews.
     */
    override fun onBindingCreated() {
    }

    override fun getLayoutId() = R.layout.activity_login

    override fun onViewModelReady() {
        // Observing with this activity as lifecycle owner delivers events only while it is active,
        // and the observer is dropped when the activity is destroyed.
        viewModel.getResultData().observe(this, viewModelObserver)
    }

    /**
     * Maps view ids to views. It is created on first lookup by findCachedView.
     */
    var viewIdCache: HashMap<Int, View?>? = null

    fun findCachedView(id: Int): View? {
        if (viewIdCache == null) {
            viewIdCache = HashMap();
        }
        // A cached null counts as a miss, so an id that is not found is looked up again on every
        // call.
        var view = viewIdCache!![id]
        if (view == null) {
            view = findViewById(id)
            viewIdCache!![id] = view;
        }
        return view;
    }

    override fun getViewModelClass() = SignInViewModel::class

    override fun initViews() {
        super.initViews()
        // Gives the layout's binding expressions access to the view model.
        binding.viewModel = viewModel
        (findCachedView(R.id.btnLogin) as MaterialButton).setOnClickListener(this)
        (findCachedView(R.id.btnLinkedinLogin) as MaterialButton).setOnClickListener(this)
        (findCachedView(R.id.btnInstagramLogin) as MaterialButton).setOnClickListener(this)
        (findCachedView(R.id.btnFacebookLogin) as MaterialButton).setOnClickListener(this)
        (findCachedView(R.id.txtForgotPass) as AppCompatTextView).setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // makeLinks takes the link text paired with its click handler, so tapping that part of the
        // text opens SignUpActivity.
        CommonUtils.makeLinks(findCachedView(R.id.txtSignUp) as AppCompatTextView, Pair(getString(R.string.link_sign_up), View.OnClickListener {
                SignUpActivity.start(this)
            }))
    }

    /**
     * Hands the result on to the Facebook callback manager
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarding is needed for the Facebook SDK to deliver the login result to
        // FacebookLoginResultCallback.
        socialLoginHelper.callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**************************************************************************************
     * OnClickListener
     */
    override fun onClick(v: View?) {
        // A null view matches no branch and is ignored.
        when (v?.id) {
            R.id.btnLogin -> {
                // The email login uses the same FCM check as the social path. When the Firebase
                // task fails, it returns without a message and login is not started.
                val fcmToken = prefs.getString("fcm_token", "")
                if (fcmToken.isNullOrEmpty()) {
                    FirebaseInstanceId.getInstance().instanceId
                        .addOnCompleteListener(OnCompleteListener { task ->
                            if (!task.isSuccessful) {
                                return@OnCompleteListener
                            }
                            // Get new Instance ID token
                            val token: String? = task.result?.token
                            PrefsHelper.putValue(prefs, "fcm_token", token)
                            // login runs only after the new token is stored.
                            viewModel.login()
                        })
                } else
                    viewModel.login()
            }
            R.id.btnLinkedinLogin -> {
                // The LinkedIn and Instagram screens are started without a request code, so no
                // result comes back here.
                startActivity(Intent(this, LinkedInLoginActivity::class.java))
            }
            R.id.btnInstagramLogin -> {
                startActivity(Intent(this, InstagramLoginActivity::class.java))
            }
            R.id.btnFacebookLogin -> {
                val helper = socialLoginHelper
                // A new FacebookLoginCallback is made on each click and set as the helper's
                // listener.
                val callback = FacebookLoginCallback(this)
                helper.listener = callback
                // Drop a previous Facebook session before logging in again
                if (AccessToken.getCurrentAccessToken() != null) {
                    LoginManager.getInstance().logOut()
                }
                // The "email" permission asks for the address that checkSocialAccount tests. The
                // helper's context must be an AppCompatActivity, or this cast throws.
                LoginManager.getInstance().logInWithReadPermissions(
                    helper.context as AppCompatActivity,
                    listOf("public_profile", "email")
                )
                // The result arrives later through onActivityResult, so registering here after the
                // login is launched still comes in time.
                LoginManager.getInstance()
                    .registerCallback(helper.callbackManager, FacebookLoginResultCallback(helper, callback))
            }
            R.id.txtForgotPass -> {
                val init: Intent.() -> Unit = {}
                val intent = Intent(this, ForgotPasswordActivity::class.java)
                intent.init()
                startActivity(intent, null)
            }
        }
    }

    /*************************************************************************************
     * Observers
     */
    private val viewModelObserver = Observer<Any> {
        // Dispatches on the ViewModelArgument subtype, and values of any other type are ignored.
        when (it) {
            // Progress loader in center
            is ViewModelArgument.LoadingArgument -> {
                // A null flag throws when it is unboxed.
                if (it.flag)
                    this.showLoadingDialog(this)
                else
                    this.dismissLoadingDialog()
            }
            // No connection, retry the login
            is ViewModelArgument.NoInternetArgument -> this.showNetworkErrorDialog { viewModel.login() }
            // The server could not be reached, retry the login
            is ViewModelArgument.NetworkErrorArgument -> this.showNetworkErrorDialog { viewModel.login() }
            // Show error message
            is ViewModelArgument.MessageArgument -> DialogHelper.showErrorMessage(this, it.message.toString())
            // Login succeeded, store the user session
            is ViewModelArgument.ValueArgument -> {
                // The login type 0 is written before userData is checked, so it is stored even
                // when the response has no data.
                PrefsHelper.putValue(prefs, "pref_login_type", 0)
                // The cast throws if the value is not a UserInfoResponse.
                val userData = (it.value as UserInfoResponse).data
                if (userData != null) {
                    val sharedPreferences: SharedPreferences =
                        PrefsHelper.customPrefs(this, "AppPref")
                    PrefsHelper.putValue(
                        sharedPreferences,
                        "pref_user_token",
                        userData.token
                    )
                    PrefsHelper.putValue(
                        sharedPreferences,
                        "user_info",
                        Gson().toJson(userData)
                    )
                    PrefsHelper.putValue(sharedPreferences, "pref_user_login", true)

                    // Same routing as the social path: a null ifFullyRegister counts as false and
                    // leads to UserDetailsActivity.
                    if (CommonUtils.orFalse(userData.ifFullyRegister))
                        OptionActivity.start(this)
                    else
                        UserDetailsActivity.start(this)
                    finishAffinity()
                }
            }
        }

    }
}
