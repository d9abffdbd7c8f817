/*
 * Rebuilds SameDayTimePickerFragment.Parameters from a Parcel and allocates typed arrays for them,
 * as Android's Parcelable creator contract requires.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.time_picker.same_day

import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.model.compose_order.local.SameDayDeliveryInterval

class SameDayTimePickerParametersCreator : Parcelable.Creator<SameDayTimePickerFragment.Parameters?> {
    override fun createFromParcel(parcel: Parcel): SameDayTimePickerFragment.Parameters {
        // Fields are read as a nullable serializable interval, an Int, then a String; this order
        // must match the order they were written.
        return SameDayTimePickerFragment.Parameters(
            parcel.readSerializable() as SameDayDeliveryInterval?,
            parcel.readInt(),
            parcel.readString()
        )
    }

    override fun newArray(size: Int): Array<SameDayTimePickerFragment.Parameters?> {
        // Every slot starts null, matching the nullable element type.
        return arrayOfNulls(size)
    }
}
