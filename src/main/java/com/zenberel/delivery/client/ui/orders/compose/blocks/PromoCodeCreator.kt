/*
 * Parcelable creator for the PromoCode block: it consumes one int, ignores its value and returns
 * the PromoCode object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class PromoCodeCreator : Parcelable.Creator<ZenreRixBlock.PromoCode> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.PromoCode {
        parcel.readInt()
        return ZenreRixBlock.PromoCode
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.PromoCode?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
