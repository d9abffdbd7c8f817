package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class SpaceCreator : Parcelable.Creator<ZenreRixBlock.Space> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.Space {
        // Read order differs from the constructor's parameter order
        val firstInt = parcel.readInt()
        val secondInt = parcel.readInt()
        // The text sits between the two int pairs in the parcel but is passed last. Writer and
        // reader must keep this layout.
        val text = parcel.readString()!!
        val thirdInt = parcel.readInt()
        val fourthInt = parcel.readInt()
        return ZenreRixBlock.Space(
            firstInt,
            secondInt,
            thirdInt,
            fourthInt,
            text
        )
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.Space?> {
        return arrayOfNulls(size)
    }
}
