package app.network.api;

import app.version.model.CheckVersionResponse;

import s.Call;
import s.n0.Field;
import s.n0.FormUrlEncoded;
import s.n0.POST;

/**
 * Sends version and platform as form fields, not JSON.
 */
public interface SettingsApi {
	@FormUrlEncoded
	@POST("settings/check_upgrade")
	Call<CheckVersionResponse> checkUpgrade(@Field("latest_version") String latestVersion, @Field("platform") String platform);
}
