/*
 * Rebuilds a Text template value from a parcel by reading one string, and allocates null-filled
 * arrays of it.
 */
package ru.mibetec.base.model.templates.local

import android.os.Parcel
import android.os.Parcelable

class TextParamCreator : Parcelable.Creator<ApiTemplateParam.Value.Text> {
    override fun createFromParcel(parcel: Parcel) = ApiTemplateParam.Value.Text(parcel.readString())

    override fun newArray(size: Int): Array<ApiTemplateParam.Value.Text?> = arrayOfNulls(size)
}
