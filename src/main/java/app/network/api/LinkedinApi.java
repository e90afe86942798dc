/*
 * Declares LinkedIn calls whose full URL is passed per call through @Url. ApiLocator builds this
 * service without the token interceptor, so Authorization comes from the bearer argument.
 */
package app.network.api;

import com.dormedor.model.linkedmodels.LinkedEmailResponse;
import com.dormedor.model.linkedmodels.LinkedInAccessTokenResponse;
import com.dormedor.model.linkedmodels.LinkedInResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface LinkedinApi {
	@FormUrlEncoded
	@POST
	Call<LinkedInAccessTokenResponse> getAccessToken(@Url String headerUrl,
			@Field("grant_type") String grant_type,
			@Field("code") String code,
			@Field("client_id") String client_id,
			@Field("redirect_uri") String redirect_url,
			@Field("client_secret") String client_secret);

	/**
	 * A null bearer leaves the Authorization header out.
	 */
	@GET
	Call<LinkedEmailResponse> getEmail(@Url String apiUrl, @Header("Authorization") String bearer);

	@GET
	Call<LinkedInResponse.LinkedInDetailResponse> getProfile(@Url String apiUrl, @Header("Authorization") String bearer);
}
