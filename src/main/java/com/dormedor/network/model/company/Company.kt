/*
 * Company details that Gson reads from snake_case keys. All five fields default to null, including
 * resumeLibraryContent, which is a nullable Boolean rather than false.
 */
package com.dormedor.network.model.company

import com.google.gson.annotations.SerializedName

data class Company(
    @SerializedName("company_name")
    var companyName: String? = null,
    @SerializedName("company_description")
    var companyDescription: String? = null,
    @SerializedName("company_logo")
    var companyLogo: String? = null,
    @SerializedName("video_path")
    var videoPath: String? = null,
    @SerializedName("resume_library_content")
    var resumeLibraryContent: Boolean? = null
)
