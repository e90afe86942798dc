/*
 * Declares two Instagram calls with absolute URLs, which Retrofit uses in place of the base URL: a
 * form-encoded exchange of code for token and a user lookup.
 */
package app.network.api;

import com.dormedor.network.model.instagram.InstagramAccesTokenModel;
import com.dormedor.network.model.instagram.InstagramUserDetailsModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface InstagramApi {

	@FormUrlEncoded
	@POST("https://api.instagram.com/oauth/access_token")
	Call<InstagramAccesTokenModel> getAccessToken(
			@Field("app_id") String app_id,
			@Field("app_secret") String app_secret,
			@Field("grant_type") String grant_type,
			@Field("redirect_uri") String redirect_url,
			@Field("code") String code);

	/**
	 * user_id fills {user-id} URL-encoded; fields and access_token go in the query string.
	 */
	@GET("https://graph.instagram.com/{user-id}")
	Call<InstagramUserDetailsModel> getUserDetails(@Path("user-id") String user_id, @Query("fields") String fields, @Query("access_token") String access_token);

}
