package com.dormedor.model.linkedmodels

import com.google.gson.annotations.SerializedName

data class LinkedInAccessTokenResponse(
    @SerializedName("access_token")
    var accessToken: String? = null,
    @SerializedName("expires_in")
    var expiresIn: Long? = null
)
