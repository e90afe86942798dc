/*
 * Holds the optional filters of a job search and carries them through an Android Parcel.
 * writeToParcel writes every field in declaration order, and CREATOR.createFromParcel reads them
 * back in that same order straight into the constructor, so the two sequences must stay aligned
 * whenever a field is added, removed or reordered. Each nullable number and the id list is
 * preceded by an int presence flag, while strings rely on Parcel's own null handling.
 */
package com.dormedor.model

import android.os.Parcel
import android.os.Parcelable

data class SearchJobsParam(var locationId: Int? = null, var latitude: Double? = null, var longitude: Double? = null, var city: String? = null, var industryIds: MutableList<Int>? = null, var experienceYear: Int? = null, var functionId: Int? = null, var minimumSalary: Double? = null, var salaryType: String? = null, var jobTitle: String? = null, var companyName: String? = null, var isVoiceSearch:Boolean = false) :
    Parcelable {
    /**
     * Each nullable Int or Double is written as a flag 1 followed by its value, or a lone 0 when
     * null; for example locationId 5 writes 1, 5 and null writes 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        locationId.let { value ->
            if (value != null) {
                parcel.writeInt(1)
                parcel.writeInt(value)
            } else {
                parcel.writeInt(0)
            }
        }
        latitude.let { value ->
            if (value != null) {
                parcel.writeInt(1)
                parcel.writeDouble(value)
            } else {
                parcel.writeInt(0)
            }
        }
        longitude.let { value ->
            if (value != null) {
                parcel.writeInt(1)
                parcel.writeDouble(value)
            } else {
                parcel.writeInt(0)
            }
        }
        // Strings need no flag because writeString records null itself and readString returns it.
        parcel.writeString(city)
        // The list is written as flag, size, then each id: [3, 7] becomes 1, 2, 3, 7, an empty
        // list becomes 1, 0, and null becomes 0, so empty and null stay distinct.
        industryIds.let { value ->
            if (value != null) {
                parcel.writeInt(1)
                parcel.writeInt(value.size)
                value.forEach {
                    parcel.writeInt(it)
                }
            } else {
                parcel.writeInt(0)
            }
        }

        experienceYear.let { value ->
            if (value != null) {
                parcel.writeInt(1)
                parcel.writeInt(value)
            } else {
                parcel.writeInt(0)
            }
        }
        functionId.let { value ->
            if (value != null) {
                parcel.writeInt(1)
                parcel.writeInt(value)
            } else {
                parcel.writeInt(0)
            }
        }
        minimumSalary.let { value ->
            if (value != null) {
                parcel.writeInt(1)
                parcel.writeDouble(value)
            } else {
                parcel.writeInt(0)
            }
        }
        parcel.writeString(salaryType)
        parcel.writeString(jobTitle)

        parcel.writeString(companyName)
        // The Boolean travels as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if(isVoiceSearch) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchJobsParam> {
        override fun createFromParcel(parcel: Parcel): SearchJobsParam {
            // Arguments are evaluated left to right, so each flag is read before its value,
            // matching the write order; any nonzero flag means a value follows.
            return SearchJobsParam(
                if (parcel.readInt() != 0)
                    parcel.readInt()
                else
                    null,
                if (parcel.readInt() != 0)
                    parcel.readDouble()
                else
                    null,
                if (parcel.readInt() != 0)
                    parcel.readDouble()
                else
                    null,
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    val count = parcel.readInt()
                    val industryIds = ArrayList<Int>(count)
                    // Counting down from the stored size means size 0 yields an empty list, not
                    // null, and size 2 reads exactly two ints.
                    var i = count
                    while (i != 0) {
                        industryIds.add(parcel.readInt())
                        i--
                    }
                    industryIds
                } else
                    null,
                if (parcel.readInt() != 0)
                    parcel.readInt()
                else
                    null,
                if (parcel.readInt() != 0)
                    parcel.readInt()
                else
                    null,
                if (parcel.readInt() != 0)
                    parcel.readDouble()
                else
                    null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt()!=0)
        }

        override fun newArray(size: Int): Array<SearchJobsParam?> {
            return arrayOfNulls(size)
        }
    }
}
