package app.auth.session

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/**
 * Job 8: a login and a logout, stored in the user cache, reach those that watch the sign-in (main screen, push, config,
 * order lists); one that starts watching after the login takes no later user update for a login, and sees the logout.
 */
@RunWith(RobolectricTestRunner::class)
class AuthRepositoryTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun loginAndLogoutAreSeenByThoseWatchingTheSignIn() {
        val auth = start.app.sessionRepository as AuthRepository
        val seen = mutableListOf<Boolean>()
        auth.observeAuthorization().subscribe { seen += it }

        start.signIn("79001234567")
        start.idle(3000) { seen.isNotEmpty() }
        assertEquals(listOf(true), seen)
        assertEquals("Anna", auth.getUser()?.name)
        val late = mutableListOf<Boolean>()
        auth.observeAuthorization().subscribe { late += it }
        auth.refreshUser().blockingGet()

        auth.chainLogout().blockingAwait()
        start.idle(3000) { seen.size > 1 }
        assertEquals(listOf(true, false), seen)
        assertEquals(listOf(false), late)
    }
}
