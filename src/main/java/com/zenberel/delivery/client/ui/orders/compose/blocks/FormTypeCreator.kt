/*
 * Parcelable creator for the FormType block: it consumes one int, ignores its value and returns
 * the FormType object.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable

class FormTypeCreator : Parcelable.Creator<ZenreRixBlock.FormType> {
    override fun createFromParcel(parcel: Parcel): ZenreRixBlock.FormType {
        parcel.readInt()
        return ZenreRixBlock.FormType
    }

    override fun newArray(size: Int): Array<ZenreRixBlock.FormType?> {
        // Returns an array of the requested size with every slot null.
        return arrayOfNulls(size)
    }
}
