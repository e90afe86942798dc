/*
 * Declares account and session endpoints relative to the base URL: password login and registration
 * both send LoginParams, the Facebook, Instagram and LinkedIn variants send
 * SocialLoginUserRequest, and each call returns UserInfoResponse or BaseResponse. Through
 * ApiLocator these calls carry the stored token header.
 */
package app.network.api;

import app.version.model.BaseResponse;

import com.dormedor.network.model.apirequest.ChangePasswordParams;
import com.dormedor.network.model.apirequest.ForgotPasswordParams;
import com.dormedor.network.model.apirequest.LoginParams;
import com.dormedor.network.model.apirequest.SocialLoginUserRequest;
import com.dormedor.network.model.apirequest.UpdateNotificationParams;
import com.dormedor.network.model.login.UserInfoResponse;

import java.util.HashMap;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface AuthenticationApi {
	@POST("sessions.json")
	Call<UserInfoResponse> loginSessions(@Body LoginParams loginParams);

	@PUT("password/change_password")
	Call<BaseResponse> changePassword(@Body ChangePasswordParams changePasswordParams);

	@POST("password/reset")
	Call<BaseResponse> resetPassword(@Body ForgotPasswordParams forgotPasswordParams);

	@POST("candidates/set_notification")
	Call<BaseResponse> setNotification(@Body UpdateNotificationParams updateNotificationParams);

	/**
	 * Sends no body or parameters of its own.
	 */
	@DELETE("sessions/logout")
	Call<BaseResponse> logout();

	@POST("instagram_sessions")
	Call<UserInfoResponse> loginInstagram(@Body SocialLoginUserRequest socialLoginUserRequest);

	@POST("instagram_sessions/check_insta_user")
	Call<UserInfoResponse> checkInstagramUser(@Body SocialLoginUserRequest socialLoginUserRequest);

	@POST("facebook_sessions")
	Call<UserInfoResponse> socialLogin(@Body SocialLoginUserRequest socialLoginUserRequest);

	@POST("facebook_sessions/check_fb_user")
	Call<UserInfoResponse> checkEmailExistForSocialAccount(@Body SocialLoginUserRequest socialLoginUserRequest);

	@POST("linkedin_sessions.json")
	Call<UserInfoResponse> loginLinkedin(@Body SocialLoginUserRequest socialLoginUserRequest);

	/**
	 * Each map entry becomes a part named by its key; filePart carries its own headers, and
	 * Retrofit omits it when null, so an update can go without a file.
	 */
	@Multipart
	@PUT("candidates/update_new")
	Call<UserInfoResponse> updateCandidate(
			@PartMap HashMap<String, RequestBody> params,
			@Part MultipartBody.Part filePart
	);

	@POST("candidates")
	Call<UserInfoResponse> registerCandidate(@Body LoginParams loginParams);
}
