/*
 * Holds one job listing received as JSON, with each property bound to a snake_case key through
 * Gson's SerializedName, and lets it travel between Android components as a Parcelable.
 * writeToParcel flattens the properties in declaration order, and the Parcel constructor reads
 * them back in that same order, so the two must always be changed together. Booleans travel as
 * ints 1 or 0, and the two nullable lists carry a presence flag. CREATOR rebuilds instances by
 * routing to the Parcel constructor.
 */
package com.dormedor.network.model.jobs

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Job(
    @SerializedName("address") var address: String? = null,
    @SerializedName("applied_date") var appliedDate: String? = null,
    @SerializedName("company_address") var companyAddress: String? = null,
    @SerializedName("company_id") var companyId: Int,
    @SerializedName("company_logo") var companyLogo: String? = null,
    @SerializedName("company_name") var companyName: String? = null,
    @SerializedName("favorited_date") var favoritedDate: String? = null,
    @SerializedName("file_path") var filePath: String? = null,
    @SerializedName("id") var id: Long,
    @SerializedName("industry_ids") var industryIds: List<Int>? = null,
    @SerializedName("internal_domain") var internalDomain: String? = null,
    @SerializedName("introduction_video") var introductionVideo: String? = null,
    @SerializedName("is_applied") var isApplied: Boolean = false,
    @SerializedName("is_blue_collar") var isBlueCollar: Boolean,
    @SerializedName("is_company_page") var isCompanyPage: Boolean,
    @SerializedName("is_favorite") var isFavorite: Boolean,
    @SerializedName("is_featured") var isFeatured: Boolean,
    @SerializedName("is_internal") var isInternal: Boolean,
    @SerializedName("is_question") var isQuestion: Boolean = false,
    @SerializedName("job_description") var jobDescription: String? = null,
    @SerializedName("job_id") var jobId: Long,
    @SerializedName("job_overview") var jobOverview: String? = null,
    @SerializedName("job_title") var jobTitle: String? = null,
    @SerializedName("location_id") var locationId: Int,
    @SerializedName("max_salary") var maxSalary: Float,
    @SerializedName("min_salary") var minSalary: Float,
    @SerializedName("nearby_job") var nearbyJob: Boolean,
    @SerializedName("posted_date") var postedDate: String?,
    @SerializedName("questions") var questions: List<Question>? = null,
    @SerializedName("salary_type") var salaryType: String?,
    @SerializedName("updated_at") var updatedAt: String? = null,
    @SerializedName("video_path") var videoPath: String? = null,
    @SerializedName("experience_year") var experienceYear: String?         = null,
    @SerializedName("resume_library_content") var resumeLibraryContent: Boolean = false,
    @SerializedName("new") var new: Boolean = false,
    @SerializedName("apply_url") var applyUrl: String?              = null,
    @SerializedName("salary") var salary: String?                = null,
    @SerializedName("is_quick_apply") var isQuickApply: Boolean = false,
    @SerializedName("currency") var currency: String?,
) : Parcelable {
    // Lists are read as a presence flag, followed by the size and the elements
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        if (parcel.readInt() != 0) {
            // The size is read only after a nonzero flag, so a written list of 3 and 7 arrives as
            // the ints 1, 2, 3, 7 and is rebuilt from the last three.
            val size = parcel.readInt()
            // The list is presized to the read count, and each element consumes exactly one int
            // from the parcel.
            ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
        } else {
            // A zero flag has no size after it, so nothing more is read here; this keeps null
            // apart from an empty list, which is written as 1 then 0.
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            // Each element is rebuilt by Question.CREATOR, which must consume exactly what
            // Question.writeToParcel wrote, or every field after the list shifts.
            ArrayList<Question>(size).apply { repeat(size) { add(Question.CREATOR.createFromParcel(parcel)) } }
        } else {
            null
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readString()
    ) {
    }

    // Any field added, removed or reordered here must be mirrored at the same position in the
    // Parcel constructor, because Parcel values carry no names and are matched purely by order.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address)
        parcel.writeString(appliedDate)
        parcel.writeString(companyAddress)
        parcel.writeInt(companyId)
        parcel.writeString(companyLogo)
        parcel.writeString(companyName)
        parcel.writeString(favoritedDate)
        parcel.writeString(filePath)
        parcel.writeLong(id)
        // A local copy of the mutable property is needed so Kotlin can smart cast it to non-null
        // inside the branch.
        val industryIds = this.industryIds
        if (industryIds != null) {
            // Presence flag 1 means a size and that many ints follow.
            parcel.writeInt(1)
            parcel.writeInt(industryIds.size)
            for (industryId in industryIds) {
                parcel.writeInt(industryId)
            }
        } else {
            // Flag 0 alone marks a null list, matching the else branch of the reader.
            parcel.writeInt(0)
        }
        parcel.writeString(internalDomain)
        parcel.writeString(introductionVideo)
        // Each Boolean is stored as 1 or 0, and the reader turns any nonzero int back into true.
        parcel.writeInt(if (isApplied) 1 else 0)
        parcel.writeInt(if (isBlueCollar) 1 else 0)
        parcel.writeInt(if (isCompanyPage) 1 else 0)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeInt(if (isFeatured) 1 else 0)
        parcel.writeInt(if (isInternal) 1 else 0)
        parcel.writeInt(if (isQuestion) 1 else 0)
        parcel.writeString(jobDescription)
        parcel.writeLong(jobId)
        parcel.writeString(jobOverview)
        parcel.writeString(jobTitle)
        parcel.writeInt(locationId)
        parcel.writeFloat(maxSalary)
        parcel.writeFloat(minSalary)
        parcel.writeInt(if (nearbyJob) 1 else 0)
        parcel.writeString(postedDate)
        val questions = this.questions
        if (questions != null) {
            // Same flag, size and elements layout as industryIds, but each element writes itself.
            parcel.writeInt(1)
            parcel.writeInt(questions.size)
            for (question in questions) {
                // Zero is passed as the flags value for every nested Question.
                question.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(salaryType)
        parcel.writeString(updatedAt)
        parcel.writeString(videoPath)
        parcel.writeString(experienceYear)
        parcel.writeInt(if (resumeLibraryContent) 1 else 0)
        parcel.writeInt(if (new) 1 else 0)
        parcel.writeString(applyUrl)
        parcel.writeString(salary)
        parcel.writeInt(if (isQuickApply) 1 else 0)
        // Currency is the last value written, matching the final readString in the Parcel
        // constructor.
        parcel.writeString(currency)
    }

    // Zero reports that the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Builds Job instances for the platform when a parcel is unpacked.
    class Creator : Parcelable.Creator<Job> {
        override fun createFromParcel(parcel: Parcel): Job {
            return Job(parcel)
        }

        /**
         * Arrays start filled with nulls and are populated later by the caller.
         */
        override fun newArray(size: Int): Array<Job?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on Job itself, which is where the Parcelable
         * machinery looks for it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Job> = Creator()
    }
}
