/*
 * Parcelable creator for Insurance blocks: it reads one int and turns it into a flag, where any
 * nonzero value means true.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class InsuranceCreator : Parcelable.Creator<ZenreRixBlock.Insurance> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.Insurance {
        return ZenreRixBlock.Insurance(parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.Insurance?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
