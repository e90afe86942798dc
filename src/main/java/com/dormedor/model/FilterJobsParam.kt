/*
 * Carries job filter criteria in fields that are all nullable and default to null, so a caller can
 * set only the criteria it needs.
 */
package com.dormedor.model

data class FilterJobsParam(
    var locationId: Int? = null,
    var latitude: Double? = null,
    var longitude: Double? = null,
    var city: String? = null,
    var industryIds: List<Int>? = null,
    var experienceYear: Int? = null,
    var functionId: Int? = null,

    var minimumSalary: Float? = null,
    var salaryType: String? = null
)
