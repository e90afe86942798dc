/*
 * Location id and name for filtering, read by Gson; both default to null.
 */
package com.dormedor.network.model.login

import com.google.gson.annotations.SerializedName

data class FilterLocationItem(
    @SerializedName("location_id")
    var locationId: Int? = null,
    @SerializedName("location_name")
    var locationName: String? = null
)
