/*
 * Checks the email typed into a field when clicked. Valid input goes to the activity's socialLogin
 * with the stored client id and redirect URL. Blank or badly formed input sets an error on the
 * field.
 */
package app.auth

import android.view.View
import android.widget.EditText
import app.utils.CommonUtils
import com.dormedor.R
import com.dormedor.views.InstagramLoginActivity

public class InstagramEmailClickListener(
    activity: InstagramLoginActivity,
    emailField: EditText,
    clientId: String,
    redirectUrl : String
) : View.OnClickListener {

    private val mActivity = activity
    private val mClientId = clientId
    private val mRedirectUrl = redirectUrl
    private val emailField =emailField

    override fun onClick(v: View?) {
        // The text is trimmed first, so input made only of spaces counts as blank.
        val email = emailField!!.text.toString().trim()
        if(email.isEmpty()) {
            emailField!!.error = mActivity.getString(R.string.msg_blank_email)
        } else if(CommonUtils.isValidEmail(email)) {
            mActivity.socialLogin(mActivity, mClientId, mRedirectUrl, email)
        } else {
            emailField!!.error = mActivity.getString(R.string.msg_valid_email)
        }
    }

}
