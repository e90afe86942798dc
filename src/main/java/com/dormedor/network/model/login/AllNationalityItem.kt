/*
 * Nationality option read by Gson; toString returns an empty string, never the word null, when
 * nationalityName is missing.
 */
package com.dormedor.network.model.login

import com.google.gson.annotations.SerializedName

/**
 * Drop-downs show the item through toString, so it gives the name.
 */
data class AllNationalityItem(
    @SerializedName("nationality_id")
    var nationalityId: Int? = null,
    @SerializedName("nationality_name")
    var nationalityName: String? = null
) {
    override fun toString() = nationalityName.orEmpty()
}
