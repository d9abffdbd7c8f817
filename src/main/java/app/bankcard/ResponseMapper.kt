/*
 * Performs small conversions selected by a kind number. It turns API responses into completed or
 * failed Completables, unwraps list data from sync snapshots, converts survey enums to and from
 * strings, clears the BankCard table and extracts cards from a payload. Each branch first casts
 * its input, so an input of the wrong type throws ClassCastException.
 */
package app.bankcard

import carddata.CardsPayload
import com.posthog.surveys.SurveyAppearancePosition
import com.posthog.surveys.SurveyAppearanceWidgetType
import com.posthog.surveys.SurveyMatchType
import com.posthog.surveys.SurveyQuestionBranchingType
import com.posthog.surveys.SurveyQuestionType
import com.posthog.surveys.SurveyRatingDisplayType
import com.posthog.surveys.SurveySchedule
import com.posthog.surveys.SurveyType

import io.reactivex.Completable
import io.reactivex.internal.operators.completable.CompletableEmpty

import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException

import network.BaseResponse as ApiResult
import app.data.sync.Snapshot as Resource
import androidx.sqlite.SQLiteConnection as Connection

/**
 * Runs one of several small conversions, chosen by [kind].
 */
public class ResponseMapper(private val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(input: Any?): Any? {
        // Kinds with no branch, such as 2, 23 or 24, reach the else branch and must receive a
        // SurveyQuestionBranchingType.
        return when (kind) {
            // Kinds 0 and 1 differ only in the ApiException tag. A successful result gives an
            // already-completed Completable; any other result gives an UNKNOWN_ERROR failure.
            0 -> {
                val result = input as ApiResult
                if (result.isSuccessful) CompletableEmpty.INSTANCE
                else Completable.error(
                    ApiException(setOf(ApiErrorType.UNKNOWN_ERROR), null, "update-bank-card")
                )
            }
            1 -> {
                val result = input as ApiResult
                if (result.isSuccessful) CompletableEmpty.INSTANCE
                else Completable.error(
                    ApiException(setOf(ApiErrorType.UNKNOWN_ERROR), null, "unbind-bank-card")
                )
            }
            // Kind 3 only casts, so a non-Boolean input throws rather than being converted.
            3 -> {
                input as Boolean
            }
            // Kinds 4, 5 and 6 share one body, in which a snapshot with null data gives an empty
            // list.
            4 -> {
                val resource = input as Resource<*>
                val list = resource.data as List<*>?
                list ?: emptyList<Any>()
            }
            5 -> {
                val resource = input as Resource<*>
                val list = resource.data as List<*>?
                list ?: emptyList<Any>()
            }
            6 -> {
                val resource = input as Resource<*>
                val list = resource.data as List<*>?
                list ?: emptyList<Any>()
            }
            // Kinds 7 to 20 pair up: each odd kind reads a survey enum's value, and the next even
            // kind parses text back with fromValue.
            7 -> {
                val position = input as SurveyAppearancePosition
                position.value
            }
            8 -> {
                val text = input as String
                SurveyAppearancePosition.fromValue(text)
            }
            9 -> {
                val type = input as SurveyAppearanceWidgetType
                type.value
            }
            10 -> {
                val text = input as String
                SurveyAppearanceWidgetType.fromValue(text)
            }
            11 -> {
                val type = input as SurveyMatchType
                type.value
            }
            12 -> {
                val text = input as String
                SurveyMatchType.fromValue(text)
            }
            13 -> {
                val type = input as SurveyQuestionType
                type.value
            }
            14 -> {
                val text = input as String
                SurveyQuestionType.fromValue(text)
            }
            15 -> {
                val type = input as SurveyRatingDisplayType
                type.value
            }
            16 -> {
                val text = input as String
                SurveyRatingDisplayType.fromValue(text)
            }
            17 -> {
                val schedule = input as SurveySchedule
                schedule.value
            }
            18 -> {
                val text = input as String
                SurveySchedule.fromValue(text)
            }
            19 -> {
                val type = input as SurveyType
                type.value
            }
            20 -> {
                val text = input as String
                SurveyType.fromValue(text)
            }
            21 -> {
                val connection = input as Connection
                // A single step runs the DELETE, removing every BankCard row. The finally block
                // closes the statement even if step throws.
                val statement = connection.prepare("DELETE FROM BankCard")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            22 -> {
                val payload = input as CardsPayload
                payload.bankCards
            }
            // Kind 25 passes its input through unchanged.
            25 -> input
            else -> (input as SurveyQuestionBranchingType).value
        }
    }
}
