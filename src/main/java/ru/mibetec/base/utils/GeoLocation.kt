/*
 * A latitude and longitude pair that travels through a Parcel as two doubles.
 */
package ru.mibetec.base.utils

import android.os.Parcel
import android.os.Parcelable

/**
 * A point on the map in degrees.
 */
data class GeoLocation(
    val latitude: Double,
    val longitude: Double,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GeoLocation> {
            // Arguments are evaluated left to right, so latitude is read first, matching the order
            // in which writeToParcel writes.
            override fun createFromParcel(source: Parcel) = GeoLocation(source.readDouble(), source.readDouble())

            override fun newArray(size: Int) = arrayOfNulls<GeoLocation>(size)
        }
    }
}
