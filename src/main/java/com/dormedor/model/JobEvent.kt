package com.dormedor.model

/**
 * Only jobId is required; both status flags default to false.
 */
data class JobEvent(
    var jobId: Long,
    var isFavourite: Boolean = false,
    var isApplied : Boolean = false
) {
    /**
     * The default-argument form that Java callers use: bits 2 and 4 of the mask leave isFavourite
     * and isApplied false.
     */
    constructor(jobId: Long, isFavourite: Boolean, isApplied: Boolean, mask: Int, marker: Any?) :
        this(jobId, isFavourite && mask and 2 == 0, isApplied && mask and 4 == 0)
}
