/*
 * Parcelable creator for the BuyoutSummary block: it consumes one int from the parcel, ignores its
 * value and returns the BuyoutSummary object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class BuyoutSummaryCreator : Parcelable.Creator<ZenreRixBlock.BuyoutSummary> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.BuyoutSummary {
        parcel.readInt()
        return ZenreRixBlock.BuyoutSummary
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.BuyoutSummary?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
