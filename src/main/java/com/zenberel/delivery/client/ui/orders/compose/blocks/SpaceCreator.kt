/*
 * Parcelable creator for Space blocks, which rebuilds a Space from four ints followed by one
 * string.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class SpaceCreator : Parcelable.Creator<ZenreRixBlock.Space> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.Space {
        // Read in the constructor's parameter order: four ints, then the tag
        val firstInt = parcel.readInt()
        val secondInt = parcel.readInt()
        val thirdInt = parcel.readInt()
        val fourthInt = parcel.readInt()
        // The string must be present, because the !! throws NullPointerException if a null was
        // read.
        val text = parcel.readString()!!
        return ZenreRixBlock.Space(
            firstInt,
            secondInt,
            thirdInt,
            fourthInt,
            text
        )
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.Space?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
