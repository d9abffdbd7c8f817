package com.zenberel.delivery.client.profile_ui.account_delete

import android.os.Looper
import app.localization.Strings
import app.nav.BackToCommand
import app.nav.Replace
import app.navigation.FragmentScreen
import auth.AuthProvider
import io.reactivex.Completable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.model.auth.local.User
import testing.Recorder
import app.nav.ScreenRouter

/** Job 54: the account is deleted with the SMS code sent to the user's phone, then the user is logged out. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountFlowPresenterTest {

    @Test
    fun theCodeSentToTheUsersPhoneDeletesTheAccountAndLogsOut() {
        val recorder = Recorder()
        val prompt = recorder.of<FragmentScreen>()
        val auth = object : AuthProvider by recorder.of() {
            override fun getUser() = User(1, "Anna", null, null, "79990000001", null, null, null, null, null, null,
                false, false, false, true, null, null, null, false, null, emptyList(), null, "")
            override fun deleteAccount(code: String) = Completable.fromAction { recorder.calls += "delete $code" }
            override fun chainLogout() = Completable.fromAction { recorder.calls += "logout" }
        }
        val screens = DeleteAccountFlowMarker { phone -> recorder.calls += "prompt $phone"; prompt }
        val router = ScreenRouter()
        val presenter = DeleteAccountFlowPresenter(router, recorder.of<Strings>(), screens, auth)
        presenter.attachView(recorder.of<DeleteAccountFlowView>())
        fun commands() = router.queue.pendingCommands.flatMap { it.toList() }.also { router.queue.pendingCommands.clear() }

        presenter.verifyCode("4321").blockingAwait()
        presenter.onCodeVerified()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("prompt 79990000001", "delete 4321", "logout", "getString(${R.string.profile_account_delete_succeed})",
            "showSuccessMessage(text)"), recorder.calls)
        assertEquals(listOf(BackToCommand(null), Replace(prompt), BackToCommand(null)), commands().dropLast(1))

        assertTrue(presenter.codeVerifyFailed(IllegalStateException()))
        assertEquals("showError(text)", recorder.calls.last())
    }
}
