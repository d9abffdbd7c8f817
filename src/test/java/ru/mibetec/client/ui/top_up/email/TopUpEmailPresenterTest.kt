/*
 * Drives the e-mail step's presenter against an auth provider whose editProfile answer each case
 * sets, then checks the calls the presenter makes. The listener and view are proxies from the same
 * shared recorder that the stub writes to, so one list shows the whole exchange in order. The
 * Strings stub answers "#" plus the resource id, so an error text can be matched to the resource
 * it came from.
 */
package ru.mibetec.client.ui.top_up.email

import android.os.Looper
import app.editparams.EmailEditParams
import app.localization.Strings
import auth.AuthProvider
import io.reactivex.Single
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.ui.top_up.EmailSetListener
import ru.mibetec.client.ui.top_up.R
import testing.Recorder

/** Job 49, e-mail step: the server's refusals show their own text (a malformed address and a saved one: TopUpBalanceTest). */
@RunWith(RobolectricTestRunner::class)
class TopUpEmailPresenterTest {

    private val recorder = Recorder()
    /**
     * Starts as a Single that never emits, so editProfile stays pending until a case assigns an
     * answer before submitting.
     */
    private var answer: Single<User> = Single.never()
    /**
     * Logs editProfile by hand and returns the answer field as it is at call time, so reassigning
     * it between submits changes what the next call gets.
     */
    private val auth = object : AuthProvider by recorder.of() {
        override fun editProfile(params: EmailEditParams): Single<User> {
            recorder.calls += "editProfile"
            return answer
        }
    }
    /**
     * Built on a separate Recorder, so string lookups stay out of the call list the cases check.
     */
    private val strings = object : Strings by Recorder().of() {
        override fun getString(stringResourceId: Int) = "#$stringResourceId"
    }
    private val presenter = TopUpEmailPresenter(recorder.of<EmailSetListener>(), strings, auth)
        .also { it.attachView(recorder.of<TopUpEmailView>()) }

    /**
     * Clears the log, submits, then idles the main looper up to 500 times with 20 ms pauses (about
     * 10 s at most) until emailSet or a showInputError shows up; on timeout it returns what was
     * logged, so an assert fails instead of hanging.
     */
    private fun submit(email: String): List<String> {
        recorder.calls.clear()
        presenter.submitClick(email)
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (recorder.calls.any { it == "emailSet" || it.startsWith("showInputError") }) return recorder.calls.toList()
            Thread.sleep(20)
        }
        return recorder.calls.toList()
    }

    @Test
    fun refusalsAreExplained() {
        // Both NO_CONNECTION and INVALID_PARAMETERS are in the set, and the expected text is still
        // the invalid-email one.
        answer = Single.error(ApiException(setOf(ApiErrorType.NO_CONNECTION, ApiErrorType.INVALID_PARAMETERS), null, "edit"))
        assertTrue(submit("me@mail.ru").containsAll(listOf("editProfile", "setFabInactive", "showInputError(#${R.string.top_up_email_error_invalid_email})")))

        // With no error types at all, the generic "something went wrong" text is expected.
        answer = Single.error(ApiException(emptySet<String>(), null, "edit"))
        assertTrue(submit("me@mail.ru").contains("showInputError(#${R.string.error_something_went_wrong})"))
    }
}
