/*
 * Rebuilds parameters from a parcel holding a count followed by that many addresses, each read in
 * turn by the address type's parcelize creator.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import kotlinx.parcelize.parcelableCreator

class ParametersCreator: Parcelable.Creator<RearrangeAddressView.Parameters> {
	override fun createFromParcel(parcel: Parcel): RearrangeAddressView.Parameters {
		val count = parcel.readInt()
		// A negative count makes the ArrayList constructor throw.
		val item = ArrayList<RearrangeAddressView.Parameters.Address>(count)
		for (i in 0 until count) item.add(parcelableCreator<RearrangeAddressView.Parameters.Address>().createFromParcel(parcel))
		return RearrangeAddressView.Parameters(item)
	}
	override fun newArray(size: Int) = arrayOfNulls<RearrangeAddressView.Parameters?>(size)
}
