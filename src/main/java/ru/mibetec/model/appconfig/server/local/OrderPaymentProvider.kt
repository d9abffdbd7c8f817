/*
 * Carries a payment provider's code and optional display title between Android components as a
 * Parcelable. writeToParcel and createFromParcel must keep the same field order, provider then
 * title.
 */
package ru.mibetec.model.appconfig.server.local

import android.os.Parcel
import android.os.Parcelable

data class OrderPaymentProvider(
    val provider: String,
    val title: String?
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<OrderPaymentProvider> {
        override fun createFromParcel(source: Parcel): OrderPaymentProvider {
            return with(source) {
                // A null provider string reads back as empty, so provider stays non-null, while
                // title keeps its null.
                OrderPaymentProvider(
                    provider = readString() ?: "",
                    title = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<OrderPaymentProvider?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(provider)
        dest.writeString(title)
    }
}
