/*
 * Location option read by Gson from location_id and location_name; a null name shows as an empty
 * label.
 */
package com.dormedor.network.model.login

import com.google.gson.annotations.SerializedName

/**
 * Spinners show the item through toString, so it gives the name.
 */
data class AllLocationItem(
    @SerializedName("location_id")
    var locationId: Int? = null,
    @SerializedName("location_name")
    var locationName: String? = null
) {
    override fun toString() = locationName.orEmpty()
}
