/*
 * Gson holder for one job_title string, null when the key is absent.
 */
package com.dormedor.network.model.login

import com.google.gson.annotations.SerializedName

data class CandidateJobTitlesItem(
    @SerializedName("job_title")
    var jobTitle: String? = null
)
