/*
 * Token reply whose property names match the JSON keys directly, so no @SerializedName is needed.
 */
package com.dormedor.network.model.instagram

data class InstagramAccesTokenModel(
    val access_token: String,
    val code: Int,
    val error_message: String,
    val error_type: String,
    val user_id: Long
)
