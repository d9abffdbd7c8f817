/*
 * Parcelable creator for the PaymentIncrease block: it reads one int to move the parcel position
 * past it, then returns the PaymentIncrease object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class PaymentIncreaseCreator : Parcelable.Creator<ZenreRixBlock.PaymentIncrease> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.PaymentIncrease {
        parcel.readInt()
        return ZenreRixBlock.PaymentIncrease
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.PaymentIncrease?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
