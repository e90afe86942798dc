/*
 * Gson shape of a company reply: a result flag, an optional message and a DataModel payload.
 */
package com.dormedor.network.model.company

import com.google.gson.annotations.SerializedName

data class CompanyResponse(
    @SerializedName("result")
    var result: Boolean = false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: DataModel? = null
)
