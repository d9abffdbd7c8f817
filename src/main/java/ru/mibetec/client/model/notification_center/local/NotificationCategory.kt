/*
 * Wraps a notification category's id as a Parcelable. writeToParcel writes only that id string,
 * and CREATOR comes from ParcelCreator.
 */
package ru.mibetec.client.model.notification_center.local

import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.client.model.ParcelCreator

data class NotificationCategory(
    val id: String,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(id)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationCategory> = ParcelCreator(13)
    }
}
