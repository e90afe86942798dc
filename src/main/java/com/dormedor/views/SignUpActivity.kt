/*
 * Sign-up screen: tapping the button makes sure a push token is stored under "fcm_token", fetching
 * it from FirebaseInstanceId when the stored value is empty, and then calls viewModel.signUp.
 * Results come back through the view model's result LiveData, observed from onViewModelReady and
 * handled by ViewModelArgument type: message, success, loading, no internet and network error. On
 * success the user token and the user info as JSON are saved to the "AppPref" prefs, and the task
 * is replaced by the user details screen. The links in the login and terms texts go back, open a
 * terms dialog kept in step with the checkbox and termsChecked, or open the privacy page.
 */
package com.dormedor.views

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.button.MaterialButton
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import com.google.gson.Gson
import com.dormedor.R
import com.dormedor.network.model.login.UserInfoResponse
import com.dormedor.views.user.UserDetailsActivity
import app.base.BaseViewModelActivity
import app.login.DataHelper
import app.login.DialogHelper
import app.login.PrefsHelper
import app.login.TermsCheckListener
import app.ui.binding.SignUpBaseBinding
import app.viewmodel.SignUpViewModel
import app.viewmodel.ViewModelArgument
import app.utils.CommonUtils
import kotlin.reflect.KClass

class SignUpActivity : BaseViewModelActivity<SignUpBaseBinding, SignUpViewModel>() {

    /**
     * Launch helper; it takes no extras, so the screen starts empty.
     */
    companion object {
        fun start(context: Activity) {
            context.startActivity(Intent(context, SignUpActivity::class.java))
        }
    }

    private val TAG: String = SignUpActivity::class.java.simpleName
    override fun getLayoutId(): Int {
        return R.layout.activity_signup
    }

    override fun getViewModelClass(): KClass<SignUpViewModel> {
        return SignUpViewModel::class
    }

    override fun onClick(view: View?) {
        when (view?.id ?: 0) {
            R.id.btnSignUp -> {
                // The empty default means a missing key and an empty token both trigger a fresh
                // fetch.
                val token = prefs.getString("fcm_token", "")
                if (android.text.TextUtils.isEmpty(token)) {
                    // The callback runs on the main thread executor, so it can show dialogs and
                    // start sign-up straight from there.
                    FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener(
                        TaskExecutors.MAIN_THREAD,
                        object : OnCompleteListener<InstanceIdResult> {
                            override fun onComplete(taskResult: Task<InstanceIdResult>) {
                                // A failed fetch shows an error and ends here with no login, so the
                                // user has to tap again.
                                if (taskResult.isSuccessful.not()) {
                                    DialogHelper.showErrorMessage(this@SignUpActivity, getString(R.string.something_wrong_msg))
                                    return
                                }
                                val fcmTokenRes = taskResult.result
                                var fcmToken: String? = null
                                // A successful task with a null result stores a null token, and
                                // sign-up still goes ahead.
                                if (fcmTokenRes != null) {
                                    fcmToken = fcmTokenRes!!.token
                                }
                                PrefsHelper.putValue(prefs, "fcm_token", fcmToken)
                                viewModel.signUp()
                            }
                        })
                } else {
                    // A token is already cached, so sign-up starts without a fetch.
                    viewModel.signUp()
                }
            }
        }
    }

    /**
     * Each makeLinks call pairs a link text from resources with the handler to run when that text
     * is tapped.
     */
    private fun initTextSpannable() {
        val txtLogin: AppCompatTextView = findViewById(R.id.txtLogin)
        CommonUtils.makeLinks(txtLogin, Pair(
                getString(R.string.link_login),
                View.OnClickListener {
                    // Returns to the previous screen instead of opening a new login screen.
                    onBackPressed()
                }))


        val tvTerms: AppCompatTextView = findViewById(R.id.tvTerms)
        CommonUtils.makeLinks(tvTerms, Pair(
                getString(R.string.link_terms),
                View.OnClickListener {
                    // A new terms dialog is built on each tap, so its checkbox starts from the
                    // screen's current state.
                    Dialog(
                        this,
                        R.style.Theme_Dialog
                    ).let { dialog ->
                        val checked: Boolean = findViewById<AppCompatCheckBox>(R.id.cbTerms)?.let {
                            it.isChecked
                        } ?: false
                        // Writes the dialog's choice back to both the screen checkbox and
                        // viewModel.termsChecked so the two agree; TermsCheckListener gets this
                        // callback together with the dialog.
                        val callback: ((Boolean) -> Unit) = { isChecked ->
                            findViewById<AppCompatCheckBox>(R.id.cbTerms)?.let {
                                it.isChecked = isChecked
                            }
                            viewModel.termsChecked = isChecked
                        }
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                        dialog.setContentView(R.layout.dialog_terms_conditions)
                        // Back presses and outside taps do not close the dialog, so it ends only
                        // through the button handler.
                        dialog.setCancelable(false)
                        dialog.setCanceledOnTouchOutside(false)
                        // The build flag picks between two branded versions of the same terms
                        // text; bindHtml renders the embedded br tags as line breaks.
                        CommonUtils.bindHtml(dialog.findViewById(R.id.tvDesc), if (DataHelper.isResumeBuild()) "This page states the \"Terms of Use\" under which you may use Workfolio, an on-line service to post and search employment opportunities and user resumes (\"Workfolio.example\" or \"Web Site\"). \n<br /><br />These Terms of Use include the Workfolio Privacy Statement which is incorporated into these Terms of Use by reference. By using Workfolio, You are indicating your acceptance to be bound by these Terms of Use, including the Workfolio Privacy Statement.\n<br /><br />Please read this page carefully. If 'You' do not accept the Terms of Use stated herein, do not use the Web Site and its services. By using Workfolio, You are indicating your acceptance to be bound by the provisions of these Terms of Use. Workfolio.example India Private Limited (\"Workfolio\" or the \"Company\") may revise these Terms of Use at any time by updating this posting. You should visit this page periodically to review the Terms of Use, because they are binding on 'You'. The terms \"You\" and \"User\" as used herein refer to all individuals and/or entities accessing this web site for any reason.\n<br /><br />Workfolio may revise these Terms at any time by posting an updated version to this Web page. You should visit this page periodically to review the most current Terms because they are binding on 'You'."
                            else "This page states the \"Terms of Use\" under which you may use Jobnest, an on-line service to post and search employment opportunities and user resumes (\"Jobnest.example\" or \"Web Site\"). \n<br /><br />These Terms of Use include the Jobnest Privacy Statement which is incorporated into these Terms of Use by reference. By using Jobnest, You are indicating your acceptance to be bound by these Terms of Use, including the Jobnest Privacy Statement.\n<br /><br />Please read this page carefully. If 'You' do not accept the Terms of Use stated herein, do not use the Web Site and its services. By using Jobnest, You are indicating your acceptance to be bound by the provisions of these Terms of Use. Jobnest.example India Private Limited (\"Jobnest\" or the \"Company\") may revise these Terms of Use at any time by updating this posting. You should visit this page periodically to review the Terms of Use, because they are binding on 'You'. The terms \"You\" and \"User\" as used herein refer to all individuals and/or entities accessing this web site for any reason.\n<br /><br />Jobnest may revise these Terms at any time by posting an updated version to this Web page. You should visit this page periodically to review the most current Terms because they are binding on 'You'.")
                        dialog.findViewById<AppCompatCheckBox>(R.id.cbTerms)?.isChecked = checked
                        dialog.findViewById<View>(R.id.btnOK)?.setOnClickListener(
                            TermsCheckListener(
                                callback,
                                dialog
                            )
                        )
                        dialog.show()
                    }
                }), Pair(getString(R.string.link_privacy_policy), View.OnClickListener {
                // StaticPagesActivity gets the page URL and the title through these two extras.
                startActivity(Intent(this, StaticPagesActivity::class.java).apply {
                    putExtra("static_page_url", "https://www.jobnestadmin.example/statics/privacy_policy")
                    putExtra(
                        "static_page_title",
                        getString(R.string.link_privacy_policy)
                    )
                })
            }))

        // Toggling the screen checkbox directly also keeps termsChecked current, not only the
        // dialog.
        findViewById<AppCompatCheckBox>(R.id.cbTerms).setOnCheckedChangeListener { _, isChecked ->
            viewModel.termsChecked = isChecked
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.lbl_sign_up))
    }

    override fun initViews() {
        super.initViews()
        // Hands the view model to the layout's data binding before the listeners are set up.
        binding.viewModel = viewModel
        findViewById<MaterialButton>(R.id.btnSignUp).setOnClickListener(this)
        initTextSpannable()
    }

    override fun onViewModelReady() {
        // Observes with this activity as lifecycle owner, so results are only delivered while it
        // is active.
        viewModel.result.observe(this, resultObserver)
    }

    private val resultObserver = Observer<Any> {
        when (it) {
            is ViewModelArgument.MessageArgument -> {
                // Logs the argument's value, but the dialog shows its message.
                Log.e(TAG, "Message: ${it.value}")
                DialogHelper.showErrorMessage(this, it.message.toString())
            }
            is ViewModelArgument.ValueArgument -> {
                // The login type is saved before the null check below, so it is stored even when
                // the response has no data.
                PrefsHelper.putValue(prefs, "pref_login_type", 0)
                // A response without data ends handling here, with no token saved and no
                // navigation.
                val user = (it.value as UserInfoResponse).data ?: return@Observer
                val token = user.token
                // The token and user JSON go to the "AppPref" prefs, not to the prefs that hold
                // fcm_token and the login type.
                PrefsHelper.putValue(
                    PrefsHelper.customPrefs(this, "AppPref"),
                    "pref_user_token",
                    token
                )
                PrefsHelper.putValue(
                    PrefsHelper.customPrefs(this, "AppPref"),
                    "user_info",
                    Gson().toJson(user)
                )
                UserDetailsActivity.start(this)
                // finishAffinity closes this screen and the ones below it in the task, so Back
                // from user details cannot return to sign-up or login.
                finishAffinity()
            }
            is ViewModelArgument.LoadingArgument -> {
                // The flag shows the loading dialog while a request runs and hides it afterwards.
                if (it.flag) showLoadingDialog(this) else dismissLoadingDialog()
            }

            is ViewModelArgument.NoInternetArgument -> {
                DialogHelper.showNoInternetMessage(this)
            }

            is ViewModelArgument.NetworkErrorArgument -> {
                // Passes signUp as the retry action, so a retry re-sends sign-up without fetching
                // the token again.
                showNetworkErrorDialog(viewModel::signUp)
            }
        }
    }
}
