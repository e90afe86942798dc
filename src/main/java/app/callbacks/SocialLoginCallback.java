/*
 * Listener handed a user type, a UserRequest and first and last names together.
 */
package app.callbacks;

import com.dormedor.network.model.apirequest.UserRequest;

public interface SocialLoginCallback {
    void onSocialLogin(String userType, UserRequest userRequest, String firstName, String lastName);
}
