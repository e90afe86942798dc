/*
 * User details reply: id, username, and a nested Error with code, type, message and fbtrace_id.
 */
package com.dormedor.network.model.instagram

data class InstagramUserDetailsModel(
    val error: Error,
    val id: String,
    val username: String
) {
    data class Error(
        val code: Int,
        val fbtrace_id: String,
        val message: String,
        val type: String
    )
}
