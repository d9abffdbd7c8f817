/*
 * Parcelable creator for RouteOptimization blocks: it reads one int and converts it to a flag,
 * where zero means false and anything else means true.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class RouteOptimizationCreator : Parcelable.Creator<ZenreRixBlock.RouteOptimization> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.RouteOptimization {
        return ZenreRixBlock.RouteOptimization(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.RouteOptimization?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
