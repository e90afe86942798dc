/*
 * Gson fills the public fields from the access_token and expires_in keys of a token reply.
 */
package com.dormedor.model.linkedmodels;

import com.google.gson.annotations.SerializedName;

public class LinkedInAccessTokenResponse {

	@SerializedName("access_token")
	public String accessToken;

	@SerializedName("expires_in")
	public Long expiresIn;

	public String getAccessToken() {
		return accessToken;
	}
}
