/*
 * Gson-mapped job question that can also cross Android Parcels; writeToParcel and CREATOR must
 * keep the same field order. Each nullable Int or Boolean is stored as a 1 or 0 presence flag,
 * then its value only when present.
 */
package com.dormedor.network.model.jobs

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Question(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("question")
    var question: String? = null,
    @SerializedName("answer")
    var answer: String? = null,
    @SerializedName("is_required")
    var isRequired: Boolean? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("updated_at")
    var updatedAt: String? = null,
    @SerializedName("job_id")
    var jobId: Int? = null
) : Parcelable {

    /**
     * Writes id, question, answer, isRequired, createdAt, updatedAt, jobId in that order; id=5
     * writes 1 then 5, id=null writes a single 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        id?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)

        parcel.writeString(question)
        parcel.writeString(answer)
        // isRequired=false writes 1 then 0, so false stays distinct from null, which writes only
        // 0.
        isRequired?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
        jobId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Question> = object : Parcelable.Creator<Question> {
            // Each flag read decides whether a value follows, matching the write order.
            override fun createFromParcel(parcel: Parcel): Question = Question(
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
            override fun newArray(size: Int): Array<Question?> = arrayOfNulls(size)
        }
    }
}
