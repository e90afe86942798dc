/*
 * Nested media list, where both the list and each entry may be null.
 */
package com.dormedor.network.model.instagram

import com.google.gson.annotations.SerializedName

data class Children(
    @SerializedName("data")
    val `data`: List<DataItem?>? = null
)
