/*
 * Gson-mapped job list reply wrapping Data, a message, a result flag and an optional
 * experience-in-years string list.
 */
package com.dormedor.network.model.jobs

import com.google.gson.annotations.SerializedName

data class JobResponse(
    @SerializedName("data")
    var data: Data,
    @SerializedName("message")
    var message: String,
    @SerializedName("result")
    var result: Boolean,
    @SerializedName("experience_in_years")
    var experienceInYears: List<String>? = null
) {

}
