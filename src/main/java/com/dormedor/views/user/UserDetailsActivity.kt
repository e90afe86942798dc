/*
 * Hosts a three-step registration flow: PersonalDetailsFragment, then ProfessionalDetailsFragment,
 * then PreferencesFragment. Each step reports back through onSocialLogin with its own tag and the
 * UserRequest built so far. The activity passes that request to the next fragment's arguments,
 * keeps the avatar path in a field and the CV path in the view model. After the last step it
 * attaches the encoded avatar and calls uploadCv. Results arrive through the view model's
 * LiveData, and a successful response stores the user and leaves for OptionActivity.
 */
package com.dormedor.views.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.base.BaseViewModelActivity
import app.ui.binding.ToolbarBaseBinding
import app.callbacks.SocialLoginCallback
import app.text.UserDataKt.userData
import app.viewmodel.ViewModelArgument
import app.login.DataHelper
import app.login.DialogHelper
import app.login.PrefsHelper
import app.viewmodel.CvUploadViewModel
import app.preferences.BackStackListener
import app.preferences.IntentExtrasSetter
import app.preferences.PersonalDetailsFragment
import app.preferences.PreferencesFragment
import app.preferences.ProfessionalDetailsFragment
import com.google.gson.Gson
import com.dormedor.R
import com.dormedor.network.model.apirequest.UserRequest
import com.dormedor.network.model.login.UserInfoResponse
import com.dormedor.views.OptionActivity
import app.utils.CommonUtils
import java.io.ByteArrayOutputStream
import kotlin.reflect.KClass

class UserDetailsActivity : BaseViewModelActivity<ToolbarBaseBinding, CvUploadViewModel>(),
    SocialLoginCallback {

    companion object {
        /**
         * The default requestCode of -1 means a plain start; any other value starts the activity
         * for a result with that code.
         */
        fun start(activity: Activity, bundle: Bundle? = null, requestCode: Int = -1) {
            val intent = Intent(activity, UserDetailsActivity::class.java)
            IntentExtrasSetter(bundle).invoke(intent)
            if (requestCode == -1)
                activity.startActivity(intent)
            else activity.startActivityForResult(intent, requestCode)
        }

        @JvmStatic
        fun updateTitle(activity: UserDetailsActivity, fragment: Fragment) {
            val tag = CommonUtils.tagOf(fragment)
            val title = activity.findViewById<AppCompatTextView>(R.id.tvTitle)
            // Unknown fragment tags leave the toolbar title blank.
            title.text = when (tag) {
                PersonalDetailsFragment.logTag ->
                    activity.getString(R.string.personal_details)
                ProfessionalDetailsFragment.TAG ->
                    activity.getString(R.string.professional_details)
                PreferencesFragment.TAG ->
                    activity.getString(R.string.preferences)
                else -> ""
            }
        }
    }

    /**
     * Set by the first step and read only at the last step, when the image is encoded.
     */
    private var avatarPath: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.personal_details))
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_details
    }

    override fun getViewModelClass(): KClass<CvUploadViewModel> {
        return CvUploadViewModel::class
    }

    override fun onViewModelReady() {
        viewModel.getLiveData().observe(this, Observer {
            when (it) {
                is ViewModelArgument.NetworkErrorArgument -> {
                    // The retry works because userRequest and filePath are already stored on the
                    // view model before the first upload.
                    showNetworkErrorDialog { viewModel.uploadCv() }
                }
                is ViewModelArgument.SessionExpiredArgument -> {
                    showSessionExpiredDialog()
                }
                is ViewModelArgument.LoadingArgument -> {
                    if (it.flag) showLoadingDialog(this) else dismissLoadingDialog()
                }
                is ViewModelArgument.MessageArgument -> {
                    DialogHelper.showErrorMessage(this, CommonUtils.orDefault(it.message))
                }
                is ViewModelArgument.NoInternetArgument -> {
                    DialogHelper.showNoInternetMessage(this)
                }
                is ViewModelArgument.ValueArgument -> {
                    // The cast requires the value to be a UserInfoResponse; a null data field
                    // leaves the screen as it is.
                    val response = it.value as UserInfoResponse
                    val user = response.data
                    if (user != null) {

                        PrefsHelper.putValue(
                            PrefsHelper.customPrefs(this, "AppPref"),
                            "pref_user_token", user.token
                        )

                        val data = userData(this)

                        // Only an explicit false replaces the avatar, not a null result. Example:
                        // a local file path is swapped for the avatar of the user already stored
                        // by userData, which may itself be null.
                        if (DataHelper.isHttpUrl(user.avatar) == false) {
                            user.avatar = data?.avatar
                        }

                        PrefsHelper.putValue(prefs, "cv_path", viewModel.filePath)

                        // Save user
                        // Get the shared preferences for save the Data in the App
                        val dataPrefs = PrefsHelper.customPrefs(
                            this,
                            "AppPref"
                        )

                        val gson = Gson()
                        // Serialized after the avatar swap, so the saved JSON holds the adjusted
                        // avatar.
                        val userJson = gson.toJson(user)

                        PrefsHelper.putValue(
                            dataPrefs,
                            "user_info",
                            userJson
                        )

                        OptionActivity.start(this)
                        // Clears this activity and the ones below it in the task, so back does not
                        // return to registration.
                        finishAffinity()
                    }
                }
            }
        })
    }

    fun showFragment(fragment: Fragment, request: UserRequest?) {
        if (request != null) {
            val bundle = Bundle().also {
                // The receiving fragments must read the request under this exact key; with a null
                // request, the caller's arguments stay as set.
                it.putParcelable("udate_user", request)
            }
            fragment.arguments = bundle
        }
        CommonUtils.replaceFragment(supportFragmentManager, R.id.container, fragment, true)
    }

    override fun onSocialLogin(
        tag: String,
        request: UserRequest?,
        avatarPath: String?,
        cvPath: String?
    ) {
        when (tag) {
            PersonalDetailsFragment.logTag -> {
                this.avatarPath = avatarPath
                // Each step hands its request on to the next fragment, so the final step holds
                // fields from all three.
                showFragment(ProfessionalDetailsFragment().also { it.arguments = null }, request)
            }
            ProfessionalDetailsFragment.TAG -> {
                // Kept on the view model because uploadCv and the success handler both read it.
                viewModel.filePath = cvPath
                showFragment(PreferencesFragment().also { it.arguments = null }, request)
            }
            PreferencesFragment.TAG -> {
                // With no request, the last step does nothing.
                if (request != null) {

                    var content: String? = null
                    if (!this.avatarPath.isNullOrEmpty()) {
                        try {
                            // If the file cannot be decoded, the bitmap is null and compress
                            // throws. The catch then leaves content null, and the upload goes
                            // ahead without an avatar.
                            val bitmap = BitmapFactory.decodeFile(this.avatarPath)
                            val baos = ByteArrayOutputStream()
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                            val image = baos.toByteArray()
                            content = Base64.encodeToString(image, Base64.DEFAULT)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    request.ifFullyRegister = true
                    request.avatarContent = content

                    // Stored before the upload so the network-error retry sends the same request.
                    viewModel.userRequest = request
                    viewModel.uploadCv()
                }
            }
            else -> {
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the result on to the fragment given by findCurrentFragment, if there is one.
        CommonUtils.findCurrentFragment(supportFragmentManager)
            ?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun initViews() {
        super.initViews()
        CommonUtils.addFragment(
            supportFragmentManager,
            fragment = PersonalDetailsFragment().also { it.arguments = null }
        )

        val listener = BackStackListener(this)
        supportFragmentManager.addOnBackStackChangedListener(listener)
    }

}
