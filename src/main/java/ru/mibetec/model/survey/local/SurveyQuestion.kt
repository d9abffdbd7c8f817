/*
 * Holds a question, its possible answers and the chosen answer, and parcels its fields, then the
 * answers inline, then the chosen answer's index.
 */
package ru.mibetec.model.survey.local

import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.client.model.ParcelCreator

data class SurveyQuestion(
        val id: Int,
        val code: String?,
        val title: String,
        val possibleAnswers: List<SurveyAnswer>) : Parcelable {
    /**
     * It is declared outside the constructor, so the data class's equals, hashCode and copy ignore
     * it.
     */
    var selectedAnswer: SurveyAnswer? = null

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        dest.writeString(title)
        // With answers A, B, C and B chosen, this writes 3, then the three answers, then index 1.
        dest.writeInt(possibleAnswers.size)
        possibleAnswers.forEach {
            it.writeToParcel(dest, flags)
        }
        // The chosen answer follows as its place among them, -1 when none is chosen.
        dest.writeInt(possibleAnswers.indexOf(selectedAnswer))
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SurveyQuestion> = ParcelCreator(20)
    }
}
