/*
 * Runs CarrotService's authorize, authorizeHashed and deInitTask against a local chat backend. The
 * callback records each result in answers: the user id on success, or the Throwable on failure.
 * Each test must call service() first, because it sets chat.api.url and completes
 * SdkStateHolder.readyDeferred; the stop hook replaces that deferred after each test. finish()
 * pumps the main looper until a job completes. The tests then check answers and the authed user id
 * stored in SdkPreferences.
 */
package io.jaldafen.android.data.service

import android.content.Context
import android.os.Looper
import app.scope.SdkStateHolder
import backend.BackendStandIn
import callbacks.ResponseCallback
import io.jaldafen.android.lib.ApiClient
import io.jaldafen.android.lib.models.User
import io.jaldafen.android.lib.utils.SdkPreferences
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The chat SDK's user auth and de-init, run by CarrotService against the chat server stand-in. */
@RunWith(RobolectricTestRunner::class)
class CarrotServiceAuthTest {
    private val backend = BackendStandIn(0).start()
    private val context: Context = RuntimeEnvironment.getApplication()
    private val answers = mutableListOf<Any>()
    private val callback = object : ResponseCallback<User> {
        override fun onResponse(result: User) { answers += result.id }

        override fun onFailure(t: Throwable) { answers += t }
    }

    private fun service(): CarrotService {
        System.setProperty("chat.api.url", backend.url() + "/chat/")
        // A completed CompletableDeferred cannot be reset, which is why stop() puts a new instance
        // in its place.
        SdkStateHolder.readyDeferred.complete(Unit)
        return CarrotService(context, ApiClient.create())
    }

    /** Runs the main looper until the job is over, as the answers come back on main. */
    private fun finish(job: Job) {
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        // One last idle runs any callbacks posted just as the job completed.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun stop() {
        backend.stop()
        SdkStateHolder.readyDeferred = CompletableDeferred()
    }

    @Test
    fun hashedAuthSignsTheUserInAndDeInitSignsThemOut() {
        val service = service()
        service.authorizeHashed("u1", "hash-of-u1", callback)
        finish(service.authJob!!)
        assertEquals(listOf<Any>("u1"), answers)
        assertEquals("u1", SdkPreferences.getString(context, "authed_sdk_user_id_key"))

        // The flag is set by hand before deInitTask runs, and the assertions below expect
        // deInitTask to have cleared it.
        CarrotService.deInitInProgress = true
        var completed = false
        // deInitTask runs on an IO coroutine while finish pumps the main looper on the test
        // thread.
        finish(CoroutineScope(Dispatchers.IO).launch { service.deInitTask("u1", "device-1", "token", Runnable { completed = true }) })
        assertTrue(completed)
        assertFalse(CarrotService.deInitInProgress)
        // After sign-out, reading the key gives an empty string.
        assertEquals("", SdkPreferences.getString(context, "authed_sdk_user_id_key"))
    }

    @Test
    fun aRejectedAuthAnswersFailureAndStoresNoUser() {
        val service = service()
        // Plain authorize is called with an empty second argument, and the backend answers 401.
        service.authorize("u2", "", callback)
        finish(service.authJob!!)
        // single() also proves that the callback fired exactly once.
        assertEquals(401, (answers.single() as retrofit2.HttpException).code())
        assertEquals("", SdkPreferences.getString(context, "authed_sdk_user_id_key"))
    }
}
