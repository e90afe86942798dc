/*
 * Industry id and name as Gson reads them; both stay null when absent.
 */
package com.dormedor.network.model.login

import com.google.gson.annotations.SerializedName

data class AllIndustryItem(
    @SerializedName("industry_id")
    var industryId: Int? = null,
    @SerializedName("industry_name")
    var industryName: String? = null
)
