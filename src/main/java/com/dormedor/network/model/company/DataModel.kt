/*
 * Payload under CompanyResponse's data key: a company and the Job list read from list_jobs.
 */
package com.dormedor.network.model.company

import com.dormedor.network.model.jobs.Job
import com.google.gson.annotations.SerializedName

data class DataModel(
    @SerializedName("company")
    var company: Company? = null,
    @SerializedName("list_jobs")
    var listJobs: List<Job>? = null
)
