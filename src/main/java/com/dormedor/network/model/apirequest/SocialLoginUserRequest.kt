/*
 * Body of a social sign-in request, which Gson writes under snake_case keys. Every field is
 * nullable and defaults to null, so callers set only what they have. fcmToken goes out under the
 * device_token key.
 */
package com.dormedor.network.model.apirequest

import com.google.gson.annotations.SerializedName

data class SocialLoginUserRequest(
    @SerializedName("user_id")
    var userId: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("full_name")
    var fullName: String? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("picture_url")
    var pictureUrl: String? = null,
    @SerializedName("device_token")
    var fcmToken: String? = null,
    @SerializedName("id")
    var id: String? = null
)
