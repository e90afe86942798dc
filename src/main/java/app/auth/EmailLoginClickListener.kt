/*
 * Checks the email typed into a field when clicked. Non-blank input that passes
 * CommonUtils.isValidEmail is written into the given request, which is then passed to
 * LoginActivity.loginWithSocialRequest. Anything else gets an error shown on the field.
 */
package app.auth

import android.view.View
import android.widget.EditText
import app.utils.CommonUtils
import com.dormedor.R
import com.dormedor.network.model.apirequest.SocialLoginUserRequest
import com.dormedor.views.LoginActivity

public class EmailLoginClickListener(activity: LoginActivity, emailField: EditText, request: SocialLoginUserRequest) : View.OnClickListener{

    private val emailField = emailField
    private val request = request
    private val activity = activity

    override fun onClick(v: View?) {
        val email = emailField!!.text.toString().trim()
        // Blank input is tested first, so an empty field shows the blank-email message and never
        // the format one.
        if(email.isEmpty()) {
            emailField!!.error = activity.getString(R.string.msg_blank_email)
        } else if(CommonUtils.isValidEmail(email)) {
            request!!.email = email
            LoginActivity.loginWithSocialRequest(activity, request!!)
        } else {
            emailField!!.error = activity.getString(R.string.msg_valid_email)
        }
    }
}
