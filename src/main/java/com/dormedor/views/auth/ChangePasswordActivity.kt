/*
 * Runs the change-password screen on top of ChangePasswordViewModel, in either a forgot-password
 * flow or a signed-in flow. The start function packs the caller's bundle into the intent.
 * onBindingCreated copies the is_forgot_password and email extras into the view model. initViews
 * falls back to the stored user's email and, outside the forgot-password flow, sends a reset
 * request. The update button calls submit, and the result observer turns each outcome into a
 * dialog, closing the screen after a confirmed success.
 */
package com.dormedor.views.auth

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import app.auth.changepassword.ChangePasswordErrorHandler
import app.auth.changepassword.ChangePasswordExtrasSetter
import app.auth.changepassword.ChangePasswordResultHandler
import app.auth.changepassword.ChangePasswordStateHandler
import app.base.BaseViewModelActivity
import app.login.DialogHelper
import app.network.ApiLocator
import app.ui.binding.ChangePasswordBinding
import app.version.model.BaseResponse
import app.viewmodel.ChangePasswordViewModel
import app.viewmodel.ViewModelArgument
import com.google.android.material.button.MaterialButton
import com.dormedor.R
import com.dormedor.network.model.apirequest.ForgotPasswordParams
import com.dormedor.network.model.login.UserData
import app.utils.CommonUtils
import kotlin.reflect.KClass

class ChangePasswordActivity : BaseViewModelActivity<ChangePasswordBinding, ChangePasswordViewModel>() {

	companion object {
		/**
		 * A requestCode of -1 (the default) means a plain startActivity; any other value uses
		 * startActivityForResult, so the caller gets the result back under that code.
		 */
		fun start(context: Activity, bundle: Bundle? = null, requestCode: Int = -1) {
			val extrasSetter = ChangePasswordExtrasSetter(bundle)
			val intent = Intent(context, ChangePasswordActivity::class.java)
			extrasSetter.invoke(intent)
			if (requestCode == -1) context.startActivity(intent) else context.startActivityForResult(intent, requestCode)
		}
	}

	override fun getLayoutId(): Int =
		R.layout.activity_change_password

	override fun getViewModelClass(): KClass<ChangePasswordViewModel> =
		ChangePasswordViewModel::class

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupToolbar(getString(R.string.change_password))
	}

	override fun onBindingCreated() {
		// extracting extras from intent
		intent?.extras?.let {
			// getBoolean gives false when the key is absent, so a missing extra selects the
			// signed-in flow, which sends a reset request in initViews.
			viewModel.isForgotPassword = it.getBoolean("is_forgot_password")
			// This may stay null, and initViews then fills it from the stored user data.
			viewModel.email = it.getString("email")
		}
	}

	override fun onViewModelReady() {
		// The observer is tied to this activity's lifecycle, and each ViewModelArgument subtype
		// maps to one UI reaction.
		viewModel.result.observe(this, Observer {
			when (it) {
				is ViewModelArgument.MessageArgument -> DialogHelper.showErrorMessage(this, CommonUtils.orDefault(it.message))
				is ViewModelArgument.ValueArgument -> {
					// Only a BaseResponse value counts as success; any other value type is ignored
					// without feedback.
					if (it.value is BaseResponse) {
						DialogHelper.showAlertMessage(this, getString(R.string.app_name), getString(R.string.change_password_success_msg), object : DialogHelper.ActionCallback {
							override fun onConfirm() {
								// The screen closes only after the user confirms the success
								// dialog, not as soon as the response arrives.
								finish()
							}
						})
					}
				}
				is ViewModelArgument.NetworkErrorArgument -> showNetworkErrorDialog{  viewModel.submit()}
				is ViewModelArgument.LoadingArgument -> if (it.flag) showLoadingDialog(this) else dismissLoadingDialog()
				is ViewModelArgument.NoInternetArgument -> DialogHelper.showNoInternetMessage(this)
				is ViewModelArgument.SessionExpiredArgument -> showSessionExpiredDialog()
			}

		})
	}

	override fun initViews() {
		super.initViews()
		binding.setViewModel(viewModel)
		findViewById<MaterialButton>(R.id.btnUpdate).setOnClickListener(this)
		// Used when the intent carried no email, for example a launch without extras.
		if (viewModel.email == null) {
			val data: UserData? = getUserData()
			viewModel.email = data?.email
		}

		// request a reset for the user's email when not in the forgot-password flow
		if (!viewModel.isForgotPassword) {
			// The loader is off, and the outcome goes to the ChangePassword handler objects built
			// with this activity rather than through viewModel.result.
			val api = ApiLocator.instance.authenticationApi
			CommonUtils.request(this, api.resetPassword(ForgotPasswordParams(viewModel.email!!)), ChangePasswordResultHandler(this), ChangePasswordErrorHandler(this), stateHandler = ChangePasswordStateHandler(this), showLoader = false)
		}

	}

	override fun onClick(v: View?) {
		when (v?.id) {
			// btnUpdate is the only view registered with this listener, so it is the only id
			// handled.
			R.id.btnUpdate -> viewModel.submit()
		}
	}
}
