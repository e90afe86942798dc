/*
 * Reply wrapper read by Gson: a result flag, a message, and the UserData payload under data.
 */
package com.dormedor.network.model.login

import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("result")
    var result: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: UserData? = null
)
