/*
 * Parcelable creator for the PaymentAddress block: it consumes one int, ignores its value and
 * returns the PaymentAddress object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class PaymentAddressCreator : Parcelable.Creator<ZenreRixBlock.PaymentAddress> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.PaymentAddress {
        parcel.readInt()
        return ZenreRixBlock.PaymentAddress
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.PaymentAddress?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
