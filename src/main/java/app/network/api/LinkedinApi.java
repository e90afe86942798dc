package app.network.api;

import com.dormedor.model.linkedmodels.LinkedEmailResponse;
import com.dormedor.model.linkedmodels.LinkedInAccessTokenResponse;
import com.dormedor.model.linkedmodels.LinkedInResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Each call takes a full URL, and the bearer header is supplied by the caller because this client
 * adds no token.
 */
public interface LinkedinApi {
	@POST
	Call<LinkedInAccessTokenResponse> getAccessToken(@Url String headerUrl);

	@GET
	Call<LinkedEmailResponse> getEmail(@Url String apiUrl, @Header("Authorization") String bearer);

	@GET
	Call<LinkedInResponse.LinkedInDetailResponse> getProfile(@Url String apiUrl, @Header("Authorization") String bearer);
}
