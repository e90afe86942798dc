package com.dormedor.model

/**
 * Only jobId is required; both status flags default to false.
 */
data class JobEvent(
    var jobId: Long,
    var isFavourite: Boolean = false,
    var isApplied : Boolean = false
)
