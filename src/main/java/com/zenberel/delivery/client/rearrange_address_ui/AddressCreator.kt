/*
 * Rebuilds an address from a parcel by reading two ints and then a nullable string, an order that
 * must match how it was written.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import android.os.Parcel
import android.os.Parcelable

class AddressCreator: Parcelable.Creator<RearrangeAddressView.Parameters.Address> {
	override fun createFromParcel(parcel: Parcel) = RearrangeAddressView.Parameters.Address(parcel.readInt(), parcel.readInt(), parcel.readString())
	override fun newArray(size: Int) = arrayOfNulls<RearrangeAddressView.Parameters.Address?>(size)
}
