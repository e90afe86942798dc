/*
 * Declares one form-encoded POST sending latest_version and platform, answered with a
 * CheckVersionResponse.
 */
package app.network.api;

import app.version.model.CheckVersionResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettingsApi {
	@FormUrlEncoded
	@POST("settings/check_upgrade")
	Call<CheckVersionResponse> checkUpgrade(@Field("latest_version") String latestVersion, @Field("platform") String platform);
}
