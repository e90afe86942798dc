/*
 * One media entry, mapped field by field from snake_case JSON keys; children nests further
 * DataItem entries through Children, and each field stays null when its key is absent.
 */
package com.dormedor.network.model.instagram

import com.google.gson.annotations.SerializedName

data class DataItem(
    @SerializedName("caption")
    val caption: String? = null,

    @SerializedName("id")
    val id: String? = null,

    @SerializedName("media_url")
    val media_url: String? = null,

    @SerializedName("permalink")
    val permalink: String? = null,

    @SerializedName("media_type")
    val media_type: String? = null,

    @SerializedName("children")
    val children: Children? =null

)
