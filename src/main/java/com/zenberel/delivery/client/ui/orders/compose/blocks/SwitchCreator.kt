/*
 * Parcelable creator for Switch blocks: it reads the type by its enum name, then an int flag in
 * which nonzero means true.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class SwitchCreator : Parcelable.Creator<ZenreRixBlock.Switch> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.Switch {
        // valueOf throws IllegalArgumentException when the stored name matches no Type.
        return ZenreRixBlock.Switch(ZenreRixBlock.Switch.Type.valueOf(parcel.readString()!!), parcel.readInt() != 0)
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.Switch?> {
        return arrayOfNulls(size)
    }
}
