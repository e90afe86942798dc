/*
 * Gson-parsed job list, nullable when absent, with a search count defaulting to 0.
 */
package com.dormedor.network.model.jobs

import com.google.gson.annotations.SerializedName

data class Data(
    @SerializedName("list_jobs")
    var listJobs: List<Job>?,
    @SerializedName("search_count")
    var searchCount: Int = 0
) {

}
