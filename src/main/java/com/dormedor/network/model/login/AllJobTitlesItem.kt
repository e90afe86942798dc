/*
 * Job title option read by Gson; a missing jobTitle shows as an empty label, not the text null.
 */
package com.dormedor.network.model.login

import com.google.gson.annotations.SerializedName

/**
 * Drop-downs show the item through toString, so it gives the title.
 */
data class AllJobTitlesItem(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("job_title")
    var jobTitle: String? = null
) {
    override fun toString() = jobTitle.orEmpty()
}
