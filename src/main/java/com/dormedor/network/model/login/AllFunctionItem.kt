/*
 * Function entry read by Gson; toString gives an empty label, not "null", when name is missing.
 */
package com.dormedor.network.model.login

import com.google.gson.annotations.SerializedName

/**
 * Spinners show the item through toString, so it gives the name.
 */
data class AllFunctionItem(
    @SerializedName("function_id")
    var functionId: Int? = null,
    @SerializedName("name")
    var name: String? = null
) {
    override fun toString() = name.orEmpty()
}
