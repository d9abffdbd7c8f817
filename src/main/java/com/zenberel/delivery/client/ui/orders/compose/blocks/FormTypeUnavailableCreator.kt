/*
 * Parcelable creator for FormTypeUnavailable blocks, which reads two strings in the order the
 * constructor takes them.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class FormTypeUnavailableCreator : Parcelable.Creator<ZenreRixBlock.FormTypeUnavailable> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.FormTypeUnavailable {
        // Each string must be non-null, because the !! on a null value throws
        // NullPointerException.
        return ZenreRixBlock.FormTypeUnavailable(parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.FormTypeUnavailable?> {
        return arrayOfNulls(size)
    }
}
