/*
 * Parcelable creator for Title tips, which reads three strings in constructor order; TitleCreator
 * also uses it for a nested tip.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class TipCreator : Parcelable.Creator<ZenreRixBlock.Title.Tip> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.Title.Tip {
        // Only the first string must be non-null; the second and third may be null.
        return ZenreRixBlock.Title.Tip(parcel.readString()!!, parcel.readString(), parcel.readString())
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.Title.Tip?> {
        return arrayOfNulls(size)
    }
}
