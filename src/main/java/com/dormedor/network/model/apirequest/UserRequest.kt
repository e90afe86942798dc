/*
 * Holds user profile and registration fields that Gson serializes under the snake_case keys in the
 * annotations, and lets the same object travel between Android components as a Parcelable. The
 * Parcel constructor and writeToParcel must mirror each other: both walk the properties in
 * declaration order. Nullable numbers, booleans and the Int list are each preceded by an int
 * presence flag. Strings and the string list rely on Parcel's own null handling. Adding, removing
 * or reordering a property therefore needs the same change in both methods at the same position,
 * or every later field is read from the wrong offset.
 */
package com.dormedor.network.model.apirequest

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so callers can fill only the fields a given request needs; with
 * Gson's default settings null properties are left out of the JSON entirely.
 */
data class UserRequest(
    @SerializedName("ifFullyRegister") var ifFullyRegister: Boolean? = null,
    @SerializedName("email") var email: String? = null,
    @SerializedName("first_name") var firstName: String? = null,
    @SerializedName("last_name") var lastName: String? = null,
    @SerializedName("nationality_id") var nationalityId: String? = null,
    @SerializedName("country_id") var countryId: String? = null,
    @SerializedName("latitude") var latitude: Double? = null,
    @SerializedName("longitude") var longitude: Double? = null,
    @SerializedName("address") var address: String? = null,
    @SerializedName("current_location") var currentLocation: String? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("radius") var radius: Int? = null,
    @SerializedName("phone_number") var phoneNumber: String? = null,
    @SerializedName("date_of_birth") var dateOfBirth: String? = null,
    @SerializedName("gender") var gender: Int? = null,
    @SerializedName("industry_ids") var industryIds: List<Int>? = null,
    @SerializedName("job_type") var jobType: Int? = null,
    @SerializedName("job_duration") var jobDuration: Int? = null,
    @SerializedName("experience_year") var experienceYear: Int? = null,
    @SerializedName("experience_month") var experienceMonth: Int? = null,
    @SerializedName("function_id") var functionId: Int? = null,
    @SerializedName("key_skills") var keySkills: String? = null,
    @SerializedName("notice") var notice: Boolean? = null,
    @SerializedName("subscribe") var subscribe: Boolean? = null,
    @SerializedName("is_consent_push") var isConsentPush: Boolean? = null,
    @SerializedName("avatar_name") var avatarName: String? = null,
    @SerializedName("avatar_content") var avatarContent: String? = null,
    @SerializedName("job_titles") var jobTitles: List<String>? = null,
    @SerializedName("min_salary") var minimumSalary: String? = null,
    @SerializedName("salary_type") var salaryType: String? = null,
    @SerializedName("intro_text") var introText: String? = null
) : Parcelable {
    // Nullable values are preceded by a presence flag (1 = present, 0 = null)
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readDouble() },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let {
            // The size is read only after a nonzero flag, so [3, 7] arrives as 1, 2, 3, 7 and a
            // null list as a single 0; reading it unconditionally would swallow the next field's
            // flag.
            val size = parcel.readInt()
            ArrayList<Int>(size).apply { repeat(size) { add(parcel.readInt()) } }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() },
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    // Each write here must match the read at the same position in the Parcel constructor, since
    // Parcel stores values without names or types.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable Boolean takes two ints: null becomes 0, true becomes 1 then 1, and false
        // becomes 1 then 0, so false and null stay distinguishable.
        parcel.writeInt(ifFullyRegister?.let { 1 } ?: 0)
        ifFullyRegister?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(nationalityId)
        parcel.writeString(countryId)
        // The flag is written even when the value is absent, so latitude 12.5 is stored as 1 then
        // 12.5, and null as just 0 with no double following.
        parcel.writeInt(latitude?.let { 1 } ?: 0)
        latitude?.let { parcel.writeDouble(it) }
        parcel.writeInt(longitude?.let { 1 } ?: 0)
        longitude?.let { parcel.writeDouble(it) }
        parcel.writeString(address)
        parcel.writeString(currentLocation)
        parcel.writeString(state)
        parcel.writeInt(radius?.let { 1 } ?: 0)
        radius?.let { parcel.writeInt(it) }
        parcel.writeString(phoneNumber)
        parcel.writeString(dateOfBirth)
        parcel.writeInt(gender?.let { 1 } ?: 0)
        gender?.let { parcel.writeInt(it) }
        // The list is flagged, then stored as its size followed by each element, which the
        // constructor uses to presize its ArrayList and read exactly that many ints.
        parcel.writeInt(industryIds?.let { 1 } ?: 0)
        industryIds?.let {
            parcel.writeInt(it.size)
            it.forEach { item -> parcel.writeInt(item) }
        }
        parcel.writeInt(jobType?.let { 1 } ?: 0)
        jobType?.let { parcel.writeInt(it) }
        parcel.writeInt(jobDuration?.let { 1 } ?: 0)
        jobDuration?.let { parcel.writeInt(it) }
        parcel.writeInt(experienceYear?.let { 1 } ?: 0)
        experienceYear?.let { parcel.writeInt(it) }
        parcel.writeInt(experienceMonth?.let { 1 } ?: 0)
        experienceMonth?.let { parcel.writeInt(it) }
        parcel.writeInt(functionId?.let { 1 } ?: 0)
        functionId?.let { parcel.writeInt(it) }
        parcel.writeString(keySkills)
        parcel.writeInt(notice?.let { 1 } ?: 0)
        notice?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(subscribe?.let { 1 } ?: 0)
        subscribe?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeInt(isConsentPush?.let { 1 } ?: 0)
        isConsentPush?.let { parcel.writeInt(if (it) 1 else 0) }
        parcel.writeString(avatarName)
        parcel.writeString(avatarContent)
        // writeStringList records null itself, so no flag is needed; createStringArrayList in the
        // constructor reads that same layout back.
        parcel.writeStringList(jobTitles)
        parcel.writeString(minimumSalary)
        parcel.writeString(salaryType)
        parcel.writeString(introText)
    }

    // Zero signals that no file descriptors or other special objects are written into the Parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that the Parcelable
    // framework looks up to rebuild instances.
    companion object CREATOR : Parcelable.Creator<UserRequest> {
        override fun createFromParcel(parcel: Parcel): UserRequest {
            return UserRequest(parcel)
        }

        /**
         * The framework fills the returned null slots itself when unparcelling typed arrays of
         * UserRequest.
         */
        override fun newArray(size: Int): Array<UserRequest?> {
            return arrayOfNulls(size)
        }
    }

}
