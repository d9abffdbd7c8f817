/*
 * Parcelable creator for the CargoDimensions block: it reads one int to move the parcel position
 * past it, then returns the CargoDimensions object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class CargoDimensionsCreator : Parcelable.Creator<ZenreRixBlock.CargoDimensions> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.CargoDimensions {
        parcel.readInt()
        return ZenreRixBlock.CargoDimensions
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.CargoDimensions?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
