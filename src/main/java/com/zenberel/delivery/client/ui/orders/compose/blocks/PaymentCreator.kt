/*
 * Parcelable creator for the Payment block: it reads and discards one int, then returns the
 * Payment object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class PaymentCreator : Parcelable.Creator<ZenreRixBlock.Payment> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.Payment {
        parcel.readInt()
        return ZenreRixBlock.Payment
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.Payment?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
