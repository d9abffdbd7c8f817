/*
 * Carries a notification's promocode, with its optional discount, validity dates and order form
 * type, through a Parcel. writeToParcel writes fields in a fixed order that any reader must
 * follow. Nullable values get either a leading 0/1 flag or the Parcel's own null handling.
 */
package ru.mibetec.client.model.notification_center.local

import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.client.model.ParcelCreator
import org.joda.time.LocalDateTime
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.order.OrderFormType

data class NotificationPromocode(
    val value: String,
    val discountPercent: Float?,
    val discountAmount: Money?,
    val promocodeStartDate: LocalDateTime?,
    val promocodeEndDate: LocalDateTime?,
    val orderFormType: OrderFormType?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(value)

            if (discountPercent == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeFloat(discountPercent)
            }

            // writeParcelable records the class and handles null itself, so no presence flag is
            // written here.
            writeParcelable(discountAmount, flags)

            writeSerializable(promocodeStartDate)
            writeSerializable(promocodeEndDate)

            if (orderFormType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(orderFormType.name)
            }
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<NotificationPromocode> = ParcelCreator(14)
    }
}
