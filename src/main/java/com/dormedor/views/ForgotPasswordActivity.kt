/*
 * Forgot-password screen: the layout binding gets the view model, the send button calls
 * sendForgotPassword, and one observer on resultData maps each ViewModelArgument to the UI. A
 * MessageArgument shows an error, LoadingArgument shows or hides the loading dialog, and
 * NoInternetArgument and NetworkErrorArgument show their dialogs. A ValueArgument carrying a
 * BaseResponse shows an alert, and confirming it opens ChangePasswordActivity in forgot-password
 * mode with the entered email and closes this screen.
 */
package com.dormedor.views

import android.os.Bundle
import android.view.View
import app.databinding.ResourceIds
import app.base.BaseViewModelActivity
import app.ui.binding.ForgotPasswordBaseBinding
import app.login.DialogHelper
import app.version.model.BaseResponse
import app.viewmodel.ForgotPasswordViewModel
import app.viewmodel.ViewModelArgument
import com.google.android.material.button.MaterialButton
import com.dormedor.R
import com.dormedor.views.auth.ChangePasswordActivity
import app.utils.CommonUtils
import androidx.lifecycle.Observer
import kotlin.reflect.KClass

class ForgotPasswordActivity :
    BaseViewModelActivity<ForgotPasswordBaseBinding, ForgotPasswordViewModel>() {

    companion object {

    }

    override fun getLayoutId(): Int = R.layout.activity_forgot_password

    override fun getViewModelClass(): KClass<ForgotPasswordViewModel> =
        ForgotPasswordViewModel::class

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(getString(R.string.forgot_password))
    }

    override fun initViews() {
        super.initViews()
        binding.viewModel = viewModel
        // Clicks go to onClick, which compares against R.id.btnSend, so ResourceIds.btnSend must
        // resolve to the same id for the send call to run.
        findViewById<MaterialButton>(ResourceIds.btnSend).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnSend -> {
                viewModel.sendForgotPassword()
            }
        }
    }

    override fun onViewModelReady() {
        // The observer is bound to this activity's lifecycle. A ValueArgument whose value is not a
        // BaseResponse matches no branch and changes nothing.
        viewModel.resultData.observe(this, Observer { arg ->
            when (arg) {
                is ViewModelArgument.MessageArgument -> {
                    DialogHelper.showErrorMessage(
                        this,
                        CommonUtils.orDefault(arg.message)
                    )
                }
                is ViewModelArgument.ValueArgument -> {
                    when (val data = arg.value) {
                        is BaseResponse -> {
                            DialogHelper.showAlertMessage(
                                this,
                                getString(R.string.app_name),
                                CommonUtils.orDefault(
                                    data.message,
                                    getString(R.string.forgot_password_success_msg)
                                ),
                                object : DialogHelper.ActionCallback {
                                    override fun onConfirm() {
                                        val bundle = Bundle()
                                        bundle.putBoolean("is_forgot_password", true)
                                        // The email is trimmed before it is passed on; if
                                        // emailData holds null, a null string is put in the
                                        // bundle.
                                        bundle.putString("email", viewModel.emailData.value?.trim())
                                        ChangePasswordActivity.start(this@ForgotPasswordActivity, bundle)
                                        // Finishing after the start removes this screen from the
                                        // back stack, so back from ChangePasswordActivity skips
                                        // it.
                                        finish()
                                    }
                                }
                            )
                        }
                    }
                }
                is ViewModelArgument.LoadingArgument -> {
                    // true shows the loading dialog and false dismisses it.
                    if (arg.flag) {
                        showLoadingDialog(this)
                    } else {
                        dismissLoadingDialog()
                    }
                }
                is ViewModelArgument.NoInternetArgument -> {
                    DialogHelper.showNoInternetMessage(this)
                }
                is ViewModelArgument.NetworkErrorArgument -> {
                    // The retry action sends the same request again through the view model.
                    showNetworkErrorDialog { viewModel.sendForgotPassword() }
                }
            }
        })
    }
}
