/*
 * Shows the user's profile as three tabs (personal, professional, preferences) and saves profile
 * changes through CvUploadViewModel. onSocialLogin receives a filled UserRequest, optionally adds
 * a Base64 JPEG of the avatar, stores the request and file path on the view model and calls
 * uploadCv. onViewModelReady observes the view model's results: loading states toggle a dialog,
 * errors show dialogs, and a successful UserInfoResponse is saved to preferences, confirmed in a
 * dialog and posted as a UserUpdateEvent on EventBus. Permission results are routed to the
 * professional-details tab, so that tab must stay at adapter index 1.
 */
package com.dormedor.views.user

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.util.Base64
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.dormedor.R
import com.dormedor.model.UserUpdateEvent
import com.dormedor.network.model.apirequest.UserRequest
import com.dormedor.network.model.login.UserInfoResponse
import app.databinding.ResourceIds
import app.base.BaseViewModelActivity
import app.callbacks.SocialLoginCallback
import app.login.DialogHelper
import app.login.PrefsHelper
import app.preferences.PersonalDetailsFragment
import app.preferences.PreferencesFragment
import app.preferences.ProfessionalDetailsFragment
import app.preferences.ProfileBackHandler
import app.preferences.ProfileIntentExtrasSetter
import app.preferences.pager.FragmentTabAdapter
import app.ui.binding.TabsBaseBinding
import app.viewmodel.CvUploadViewModel
import app.viewmodel.ViewModelArgument
import app.utils.CommonUtils
import org.greenrobot.eventbus.EventBus
import java.io.ByteArrayOutputStream
import kotlin.reflect.KClass

class MyProfileActivity : BaseViewModelActivity<TabsBaseBinding, CvUploadViewModel>(),
    SocialLoginCallback {
    override fun getViewModelClass(): KClass<CvUploadViewModel> =
        CvUploadViewModel::class

    lateinit var adapter: FragmentTabAdapter

    override fun initViews() {
        super.initViews()
        // The order of addFragment calls fixes adapter indices; onRequestPermissionsResult relies
        // on ProfessionalDetailsFragment being index 1.
        adapter = FragmentTabAdapter(supportFragmentManager)
        adapter.addFragment(PersonalDetailsFragment(), getString(R.string.personal))
        adapter.addFragment(ProfessionalDetailsFragment(), getString(R.string.professional))
        adapter.addFragment(PreferencesFragment(), getString(R.string.preferences))

        val viewpager = findViewById<ViewPager>(ResourceIds.viewpager)
        viewpager.adapter = adapter
        viewpager.offscreenPageLimit = 3 // keep all three pages always in memory
        findViewById<TabLayout>(ResourceIds.tabLayout).setupWithViewPager(viewpager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.my_profile))
    }

    override fun getLayoutId() = R.layout.activity_my_profile

    override fun onViewModelReady() {
        // Each emitted ViewModelArgument is handled by its type; a network error offers a retry
        // that re-runs uploadCv with the request and file path already stored on the view model.
        viewModel.getLiveData().observe(this) {
            when (it) {
                is ViewModelArgument.MessageArgument -> DialogHelper.showErrorMessage(
                    this,
                    CommonUtils.orDefault(it.message)
                )
                is ViewModelArgument.ValueArgument -> {
                    // A ValueArgument is cast to UserInfoResponse; a response whose data is null
                    // changes nothing.
                    val response = it.value as UserInfoResponse
                    response.data?.also { userInfo ->
                        val token = userInfo.token
                        // The token and the JSON user info go to the "AppPref" preferences, while
                        // the CV path goes to the base class's prefs.
                        PrefsHelper.putValue(PrefsHelper.customPrefs(this, "AppPref"), "pref_user_token", token)
                        PrefsHelper.putValue(prefs, "cv_path", viewModel.filePath)
                        PrefsHelper.putValue(PrefsHelper.customPrefs(this, "AppPref"), "user_info", Gson().toJson(userInfo))
                        // After saving, the dialog confirms success and EventBus subscribers
                        // receive the new first name, last name and avatar.
                        showProfileUpdatedMessage(this)
                        EventBus.getDefault().post(UserUpdateEvent(userInfo.firstName,userInfo.lastName,userInfo.avatar))
                    }
                }
                is ViewModelArgument.LoadingArgument -> {
                    if (it.flag) showLoadingDialog(this) else dismissLoadingDialog()
                }
                is ViewModelArgument.NoInternetArgument ->
                    DialogHelper.showNoInternetMessage(this)
                is ViewModelArgument.NetworkErrorArgument ->
                    showNetworkErrorDialog { viewModel.uploadCv() }
                is ViewModelArgument.SessionExpiredArgument ->
                    showSessionExpiredDialog()
            }
        }

    }

    @JvmField var tag: String = ""
    override fun onSocialLogin(
        tag: String,
        userRequest: UserRequest?,
        avatarPath: String?,
        filePath: String?
    ) {
        // Stays null when no avatar path is given or encoding throws, so the request is then sent
        // without avatar content.
        var avatarContent: String? = null
        this.tag = tag
        // With a null request nothing is stored on the view model and no upload starts.
        userRequest?.also {
            if (!avatarPath.isNullOrEmpty()) {
                try {
                    // The image is decoded, re-encoded as JPEG at quality 100, then Base64 with
                    // DEFAULT flags, which inserts line breaks; if decodeFile yields null, the
                    // compress call throws and the catch leaves avatarContent null.
                    val bitmap = BitmapFactory.decodeFile(avatarPath)
                    val baos = ByteArrayOutputStream()
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    val imageBytes = baos.toByteArray()
                    avatarContent = Base64.encodeToString(imageBytes, Base64.DEFAULT)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Request and file path are stored on the view model before uploadCv, which reads
            // them, and the retry path reuses the same stored values.
            it.ifFullyRegister = true
            it.avatarContent = avatarContent
            viewModel.userRequest = it
            viewModel.filePath = filePath
            viewModel.uploadCv()
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Permission results are forwarded to the tab at adapter index 1, cast to
        // ProfessionalDetailsFragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        (adapter.getItem(1) as ProfessionalDetailsFragment).onRequestPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    companion object {
        /**
         * The intent gets its extras from ProfileIntentExtrasSetter; the default request of -1
         * starts without a result, and any other value is used as the startActivityForResult
         * request code. Example: start(a) just starts; start(a, b, 5) expects a result for code 5.
         */
        fun start(context: Activity, bundle: Bundle? = null, request: Int = -1) {
            ProfileIntentExtrasSetter(bundle).let { setter ->
                Intent(
                    context,
                    MyProfileActivity::class.java
                )
            .also(setter) }.run {
                if (request == -1)
                    context.startActivity(this)
                else
                    context.startActivityForResult(this, request)
            }
        }

        /**
         * The dialog shows the app name as title and the success message, with a
         * ProfileBackHandler for this activity passed as its handler.
         */
        private fun showProfileUpdatedMessage(activity: MyProfileActivity) {
            val title = activity.getString(R.string.app_name)
            val message = activity.getString(R.string.update_profile_success_msg)
            DialogHelper.showAlertMessage(
                activity, title, message, ProfileBackHandler(activity)
            )
        }
    }
}
