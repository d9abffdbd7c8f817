/*
 * Holds one survey answer and parcels its fields in a fixed order, which the reading side must
 * follow.
 */
package ru.mibetec.model.survey.local

import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.client.model.ParcelCreator

data class SurveyAnswer(
        val id: Int,
        val code: String? = null,
        val title: String,
        val descriptionHtml: String? = null,
        val isFinal: Boolean) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(title)
        dest.writeString(descriptionHtml)
        // The flag is written as an int, 1 for true and 0 for false.
        dest.writeInt(if (isFinal) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyAnswer> = ParcelCreator(19)
    }
}
