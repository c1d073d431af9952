/*
 * Holds the state of one download (source URL, save path, start time, progress percent, size and
 * any failure) and carries it across a Parcel. Equality depends only on the save path.
 */
package com.caldetec.chat.download

import android.os.Parcel
import android.os.Parcelable

class DownloadInfo(
    val downloadUrl: String,
    var savePath: String = "",
    var startTime: Long = 0L,
    var percent: Int = -1,
    var size: Long = 0,
    var exception: Throwable? = null,
) : Parcelable {

    /**
     * Every field except savePath is ignored, so two downloads to the same file compare equal even
     * when their URL or progress differs; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DownloadInfo

        if (savePath != other.savePath) return false

        return true
    }

    override fun hashCode(): Int {
        return savePath.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "DownloadInfo(downloadUrl=$downloadUrl, savePath=$savePath, startTime=$startTime, percent=$percent, size=$size, exception=$exception)"
    }

    /**
     * Fields are written in a fixed order that createFromParcel must read back in exactly the same
     * order and with the same types.
     */
    override fun writeToParcel(parcel: Parcel, p1: Int) {
        parcel.writeString(downloadUrl)
        parcel.writeString(savePath)
        parcel.writeLong(startTime)
        parcel.writeInt(percent)
        parcel.writeLong(size)
        parcel.writeSerializable(exception)
    }

    class DownloadInfoCreator : Parcelable.Creator<DownloadInfo> {
        /**
         * The !! calls throw if the parcel holds a null string where downloadUrl or savePath
         * should be.
         */
        override fun createFromParcel(parcel: Parcel) = DownloadInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readLong(),
            parcel.readSerializable() as Throwable?
        )

        override fun newArray(p0: Int): Array<DownloadInfo?> {
            return arrayOfNulls(p0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadInfo> = DownloadInfoCreator()
    }
}
