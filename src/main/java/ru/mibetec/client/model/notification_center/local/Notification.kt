/*
 * Holds one notification as a Parcelable. writeToParcel writes fixed fields in order, then a 0/1
 * presence flag, then (when present) the promocode's fields inline.
 */
package ru.mibetec.client.model.notification_center.local

import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.client.model.ParcelCreator

data class Notification(
    val id: Long,
    val title: String,
    val body: String,
    val imageUrl: String?,
    val categoryId: String,
    val promocode: NotificationPromocode?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeLong(id)
            writeString(title)
            writeString(body)
            writeString(imageUrl)
            writeString(categoryId)

            // The flag tells a reader whether promocode fields follow. They are written straight
            // into this parcel, with no class name of their own.
            if (promocode == null) {
                writeInt(0)
            } else {
                writeInt(1)
                promocode.writeToParcel(dest, flags)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = ParcelCreator(12)
    }
}
