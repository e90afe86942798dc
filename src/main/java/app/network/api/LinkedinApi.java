package app.network.api;

import com.dormedor.model.linkedmodels.LinkedEmailResponse;
import com.dormedor.model.linkedmodels.LinkedInAccessTokenResponse;
import com.dormedor.model.linkedmodels.LinkedInResponse;

import s.Call;
import s.n0.GET;
import s.n0.Header;
import s.n0.POST;
import s.n0.Url;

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
