/*
 * Parcelable creator for Subtitle blocks, which restores the single text string of a Subtitle.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class SubtitleCreator : Parcelable.Creator<ZenreRixBlock.Subtitle> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.Subtitle {
        // The !! throws NullPointerException if the string read from the parcel is null.
        return ZenreRixBlock.Subtitle(parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.Subtitle?> {
        return arrayOfNulls(size)
    }
}
