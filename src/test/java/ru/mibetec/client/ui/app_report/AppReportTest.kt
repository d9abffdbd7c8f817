/*
 * Drives the problem-report flow end to end under Robolectric. It opens About, follows the started
 * intent into the report screen, and sends an empty report to see both field errors. It then picks
 * a topic in the chooser dialog, types a comment, checks the screenshot picker's intent, sends,
 * and checks what the backend received before closing the success screen. `next` turns the intent
 * the last screen started into a built, visible activity. `click` finds a view by its shown text
 * and climbs to the nearest clickable ancestor.
 */
package ru.mibetec.client.ui.app_report

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.about.AboutActivity
import com.zenberel.delivery.client.ui.app_report.AppReportActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.AppStart
import testing.tap
import testing.typeKeys

/** Job 60: from About, a report needs a topic from the server's list and a comment, and it reaches the server with the log. */
@RunWith(RobolectricTestRunner::class)
class AppReportTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets its own AppStart, which
     * stop() ends afterwards.
     */
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /**
     * Takes the intent the application last started and fails at once if it is for another class.
     * It then builds that activity from the same intent, so the intent's extras reach it, and
     * idles 1500 ms so its first loads finish.
     */
    private fun <T : Activity> next(type: Class<T>): T {
        val intent = shadowOf(start.app).nextStartedActivity
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().visible().get().also { start.idle(1500) }
    }

    @Test
    fun aReportFromAboutNeedsATopicAndACommentAndReachesTheServer() {
        start.chooseRegion()
        // The intent the profile's "Contact us" item starts.
        val about = Robolectric.buildActivity(AboutActivity::class.java, Intent(start.app, AboutActivity::class.java)).setup().visible().get()
        start.idle(1500)
        // This tap starts AppReportActivity, which next() then picks up from the application's
        // started intents.
        click(about, about.window.decorView, "Report a problem")
        val reportActivity = next(AppReportActivity::class.java)
        val report = reportActivity.window.decorView

        // Sending with neither a topic nor a comment must only show the errors.
        click(reportActivity, report, "Send")
        val errors = listOf(R.id.topic_error, R.id.comment_error).map { report.findViewById<TextView>(it)!! }
        // Only shown errors are kept, in the order of the ids list, so a hidden error view drops
        // out and the comparison fails.
        assertEquals(listOf("Please choose a topic", "Please describe the problem"), errors.filter { it.isShown }.map { it.text.toString() })

        click(reportActivity, report, "Topic")
        // The topic list lives in the latest dialog's own window, so the search root is its decor
        // view, not the activity's.
        val chooser = ShadowDialog.getLatestDialog()!!.window!!.decorView
        val topics = AppStart.tree(chooser)
        // The tree dump is the failure message; contains() checks presence only, so the order and
        // any extra topics are not checked.
        assertTrue(topics, listOf("The app does not work", "A problem with an order", "Other").all { topics.contains(it) })
        click(reportActivity, chooser, "Other")
        start.typeKeys(report.findViewById<EditText>(R.id.comment_view)!!, "Crash on start")
        // The screenshot chooser offers the pictures on shared storage.
        click(reportActivity, report, "Attach a screenshot")
        // The picker intent is read from the activity's own shadow, and its data must be the
        // shared images URI.
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(reportActivity).nextStartedActivity.data)
        click(reportActivity, report, "Send")
        // Waits up to 5000 ms until the backend holds any feedback.
        start.idle(5000) { start.backend.accounts.feedback.isNotEmpty() }
        // single() fails if the report arrived more than once.
        val sent = start.backend.accounts.feedback.single()
        // The chosen "Other" topic is expected to travel as id "3", next to the typed comment.
        assertEquals(listOf("Crash on start", "3"), listOf("description", "report_topic_id").map { sent[it].asString })
        // The log is checked only by the start of its encoded text.
        assertTrue(sent["log"].asString.startsWith("UEsDB"))
        // The success screen's button closes the report.
        start.idle(3000) { AppStart.tree(report).contains("Report sent") }
        click(reportActivity, report, "Close")
        assertTrue(reportActivity.isFinishing)
    }

    /** Taps, in [activity]'s window or a dialog's over it, the clickable view in [root] that shows [text]. */
    private fun click(activity: Activity, root: View, text: String) {
        // A depth-first search in child index order that returns the first shown TextView whose
        // text equals the argument exactly.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text && v.isShown) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v: View? = checkNotNull(find(root)) { "No \"$text\" in\n" + AppStart.tree(root) }
        // The matched text view is often a label inside a clickable row, so parents are walked
        // until one has click listeners; if none has one, v ends null and the tap throws.
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        start.tap(activity, v!!)
    }
}
