/*
 * Parcelable creator for Title blocks, which reads the title text and then an optional tip.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class TitleCreator : Parcelable.Creator<ZenreRixBlock.Title> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.Title {
        // An int flag precedes the tip: zero gives null, and any other value means TipCreator
        // reads the tip's three strings from the same parcel.
        return ZenreRixBlock.Title(
            parcel.readString()!!,
            if (parcel.readInt() == 0) null else TipCreator().createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.Title?> {
        return arrayOfNulls(size)
    }
}
