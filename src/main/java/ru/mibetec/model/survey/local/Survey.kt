/*
 * Holds survey questions, picks the one coded for_what, derives a user type from its chosen
 * answer, and parcels itself as a count followed by each question.
 */
package ru.mibetec.model.survey.local

import android.os.Parcel
import android.os.Parcelable
import ru.mibetec.client.model.ParcelCreator
import survey.UserTypeLookup

data class Survey(val questions: List<SurveyQuestion>) : Parcelable {

    /**
     * Found once at construction and null if no question has that code.
     */
    val forWhatQuestion: SurveyQuestion? = questions.find { it.code == CODE_FOR_WHAT }

    /**
     * Recomputed on each read, so it follows later changes to selectedAnswer.
     */
    val userType get() = UserTypeLookup.findUserTypeBySurveyCode(forWhatQuestion?.selectedAnswer?.code)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(questions.size)
        questions.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        private const val CODE_FOR_WHAT = "for_what"

        @JvmField
        val CREATOR: Parcelable.Creator<Survey> = ParcelCreator(18)
    }
}
