package app.auth.session

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppServices

/**
 * Job 8: a login and a logout, stored in the user cache, reach those that watch the sign-in (main screen, push, config,
 * order lists); one that starts watching after the login takes no later user update for a login, and sees the logout.
 */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val app = AppServices()

    @After
    fun stop() = app.stop()

    @Test
    fun loginAndLogoutAreSeenByThoseWatchingTheSignIn() {
        app.signUp("79001234567")
        app.sessions.stored = null
        val auth = app.authRepository()
        val seen = mutableListOf<Boolean>()
        auth.observeAuthorization().subscribe { seen += it }

        auth.loginPerson("79001234567", "secret1").blockingAwait()
        app.idleUntil { seen.isNotEmpty() }
        assertEquals(listOf(true), seen)
        assertEquals("Anna", auth.getUser()?.name)
        val late = mutableListOf<Boolean>()
        auth.observeAuthorization().subscribe { late += it }
        auth.refreshUser().blockingGet()

        auth.chainLogout().blockingAwait()
        app.idleUntil { seen.size > 1 }
        assertEquals(listOf(true, false), seen)
        assertEquals(listOf(false), late)
    }
}
