/*
 * Gson-mapped reply for one job, holding a result flag, the job and a message.
 */
package com.dormedor.network.model.jobs

import com.google.gson.annotations.SerializedName

data class JobDetailsResponse(

    @SerializedName("result")
    var result: Boolean = false,

    @SerializedName("data")
    var data: Job? = null,

    @SerializedName("message")
    var message: String? = null

) {
    /**
     * Gives a no-argument constructor with the same defaults as the primary one.
     */
    constructor() : this(
        result = false,
        data = null,
        message = null
    )
}
