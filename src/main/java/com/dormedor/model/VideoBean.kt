/*
 * Describes a video with its path, optional thumbnail and duration, and a selection flag, writing
 * the four fields to a Parcel in declaration order and reading them back in that order.
 */
package com.dormedor.model

import android.os.Parcel
import android.os.Parcelable

data class VideoBean(var videoPath: String, var videoThumbPath: String? = null, var isSelected: Boolean = false, var videoDuration: String? = null) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(videoPath)
        parcel.writeString(videoThumbPath)
        // Stored as 1 or 0; reading maps any nonzero int to true.
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(videoDuration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VideoBean> {
        override fun createFromParcel(parcel: Parcel): VideoBean {
            return VideoBean(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() != 0,
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<VideoBean?> {
            return arrayOfNulls(size)
        }
    }
}
