/*
 * Starts a local backend, points the chat API at it through a system property, and resets the
 * AppStateHolder and ConversationRepository singletons so they are rebuilt against that backend.
 * The operator queues a pop-up for u1. PopUpDownloadCoroutine then runs on the IO dispatcher while
 * the test thread keeps the main looper turning, which is where the dialog shows. Finally the test
 * fires the web view's page-finished callback itself and polls the database until the pop-up is
 * recorded.
 */
package io.jaldafen.android.core.init

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import app.model.UserEntity
import appstate.AppStateHolder
import backend.BackendStandIn
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import io.jaldafen.android.R
import io.jaldafen.android.data.db.popup.PopUpDbEntity
import io.jaldafen.android.data.repositories.ConversationRepository
import io.jaldafen.android.presentation.mvp.popup.view.PopUpWebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Job 70: an operator's in-app pop-up, loaded from the chat server after connect, shows on the activity on screen. */
@RunWith(RobolectricTestRunner::class)
class PopUpDownloadCoroutineTest {
    private val backend = BackendStandIn(0).start()

    /**
     * JUnit makes a new instance for each test, so this runs every time. The chat address is set
     * before the holder is initialized.
     */
    init {
        System.setProperty("chat.api.url", backend.url() + "/chat/")
        AppStateHolder.component = null
        AppStateHolder.initialize(RuntimeEnvironment.getApplication())
        ConversationRepository.instance = null
    }

    @After
    fun stop() {
        // A failure to stop the backend is swallowed, and the repository is cleared either way.
        runCatching { backend.stop() }
        ConversationRepository.instance = null
    }

    @Test
    fun anOperatorsPopUpShowsOnTheResumedActivityAndIsStoredAsShownOnceItsPageLoads() {
        val body = JsonObject().apply {
            addProperty("background_color", "#336699")
            add("blocks", JsonArray().apply { add("Free delivery today") })
        }
        val id = backend.chat.operatorSendsPopUp("u1", body)
        // The activity is built and resumed before the load starts, so it is the one on screen
        // when the dialog opens.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        val load = CoroutineScope(Dispatchers.IO).launch {
            PopUpDownloadCoroutine(UserEntity("u1", "token", true, false, emptyList())).invoke()
        }
        // The main looper runs only when idled here, so work posted to it from the IO job is
        // processed in 10 ms rounds until the job ends.
        while (load.isActive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertSame(activity, dialog.ownerActivity)
        val webView = dialog.findViewById<FrameLayout>(R.id.web_view_wrapper)!!.getChildAt(0) as PopUpWebView
        // The dialog's web view loads a fixed widget page, not an address on the local backend.
        assertEquals("https://cdn.carrotquest.io/external-widget/0.4.27/android/popup/", shadowOf(webView).lastLoadedUrl)

        // The page loads: it gets the pop-up's blocks, and the pop-up is stored as shown.
        shadowOf(webView).webViewClient.onPageFinished(webView, shadowOf(webView).lastLoadedUrl)
        // The text of the pop-up's block must appear in the script evaluated after the page
        // finished.
        assertTrue(shadowOf(webView).lastEvaluatedJavascript.contains("Free delivery today"))
        val dao = AppStateHolder.getDatabase().popUpDao()
        // The shown state is stored away from the test thread, so the database is polled for up to
        // 5 s.
        val deadline = System.currentTimeMillis() + 5_000
        while (dao.getAll().none { it.messageId == id } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Exactly one record exists for this message, and it is in the shown state.
        assertEquals(listOf(PopUpDbEntity.STATE_SHOWED), dao.getAll().filter { it.messageId == id }.map { it.state })
    }
}
