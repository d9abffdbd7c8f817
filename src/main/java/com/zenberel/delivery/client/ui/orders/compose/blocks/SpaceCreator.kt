package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class SpaceCreator : Parcelable.Creator<ZenreRixBlock.Space> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.Space {
        // Read in the constructor's parameter order: two ints, the tag, two ints
        val firstInt = parcel.readInt()
        val secondInt = parcel.readInt()
        val text = parcel.readString()!!
        val thirdInt = parcel.readInt()
        val fourthInt = parcel.readInt()
        return ZenreRixBlock.Space(
            firstInt,
            secondInt,
            text,
            thirdInt,
            fourthInt
        )
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.Space?> {
        return arrayOfNulls(size)
    }
}
