/*
 * Two tests drive the NPS sheet in AppStart's app and backend: one places an order so the order
 * details screen opens the sheet itself, the other opens it through openSurvey over the main
 * screen's first fragment. Each test waits until the control it will tap lies inside the window,
 * since the panel slides up first. It then waits for the backend's feedback list to get its entry,
 * checks that entry's JSON and checks that the sheet has removed itself.
 */
package ru.mibetec.client.ui.nps_survey

import android.view.View
import com.zenberel.delivery.client.ui.orders.details.DetailOrderActivity
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.AppStart
import testing.boxInWindow
import testing.placeOrderFromForm
import testing.tap
import testing.typeKeys

/** Job 66: the NPS sheet shows its texts, and the chosen score with its comment, or its dismissal, reaches the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class NpsSurveyFragmentTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own AppStart, which stop
     * releases.
     */
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /** The sheet opened over the main screen's fragment as the order and recipient-point details open it, injected by App's component. */
    private fun openSurvey(previousScore: Int?): NpsSurveyFragment {
        start.signIn("79990000066")
        start.chooseRegion()
        // The first fragment of the main screen stands in the place of the details screens that
        // open the sheet in the app.
        val details = start.launchMain().supportFragmentManager.fragments.first()
        NpsSurveyFragment.openNpsSurvey(details, 77L, previousScore)
        // Commits the sheet's transaction at once; without it findFragmentByTag could return null
        // and the cast would throw.
        details.childFragmentManager.executePendingTransactions()
        return details.childFragmentManager.findFragmentByTag("NpsSurveyFragment") as NpsSurveyFragment
    }

    /**
     * requireView throws until the sheet's view exists, so callers first wait for the sheet to
     * show.
     */
    private fun NpsSurveyFragment.text(id: Int) = requireView().findViewById<TextView>(id)!!.text.toString()

    /** The sheet as a placed order's details open it, when the server says it is time for the survey and the config turns it on. */
    @Test
    fun theSheetOverAPlacedOrdersDetailsSendsTheScoreAndComment() {
        // Set before signIn and launch, so the config that the app reads turns the NPS survey on
        // and the order-details survey off.
        start.backend.config.clientConfig.addProperty("is_nps_survey_enabled", "true")
        start.backend.config.clientConfig.addProperty("is_survey_enabled_in_order_details", "false")
        start.signIn("79990000066")
        start.chooseRegion()
        // The returned intent carries the placed order's orderId, which the expected feedback uses
        // below.
        val intent = start.placeOrderFromForm(start.launchMain(), DetailOrderActivity::class.java)
        val details = Robolectric.buildActivity(DetailOrderActivity::class.java, intent).setup().visible().get()
        // The sheet is a child fragment of one of the activity's fragments, so each child manager
        // is searched; the result is null until the sheet is added.
        fun survey() = details.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("NpsSurveyFragment") }
            as NpsSurveyFragment?
        start.idle(3000) { survey()?.view != null }
        val survey = survey()!!
        // The sheet's panel slides up into the window.
        start.idle(3000) { survey.requireView().findViewById<View>(R.id.confirmButton)!!.run { isLaidOut && boxInWindow().bottom <= rootView.height } }
        assertEquals("Would you recommend us to a friend?", survey.text(R.id.title))
        assertEquals(listOf("Unlikely", "Very likely"), listOf(survey.text(R.id.negativeCaption), survey.text(R.id.positiveCaption)))

        val row = survey.requireView().findViewById<ButtonsRowView>(R.id.rateRow)!!
        // Eleven buttons, scores 0 to 10, and each button's index equals its score.
        assertEquals((0..10).map { "$it" }, row.buttons.map { it.text.toString() })
        // Index 9 is the score 9 that the expected JSON holds.
        start.tap(details, row.buttons[9])
        // Exactly one button is activated after the tap, so the sheet keeps a single selection.
        assertEquals(listOf(9), row.buttons.indices.filter { row.buttons[it].isActivated })
        start.typeKeys(survey.requireView().findViewById<EditText>(R.id.comment)!!, "Fast")
        start.tap(details, survey.requireView().findViewById<TextView>(R.id.confirmButton)!!)
        start.idle(5000) { start.backend.accounts.feedback.isNotEmpty() }
        // The default of 0 applies only if the intent has no orderId, and then the JSON comparison
        // would fail.
        val order = intent.getLongExtra("orderId", 0)
        assertEquals("""{"order_id":$order,"score":9,"comment":"Fast"}""", start.backend.accounts.feedback.single().toString())
        // After sending, the sheet has dismissed itself.
        assertEquals(false, survey.isAdded)
    }

    @Test
    fun closingWithNoEarlierScoreSendsADismissal() {
        // With no earlier score passed in, the sheet hides its caption for the previous score.
        val survey = openSurvey(null)
        assertEquals(View.GONE, survey.requireView().findViewById<View>(R.id.previousScoreCaptionView)!!.visibility)
        start.idle(3000) { survey.requireView().findViewById<View>(R.id.closeButton)!!.run { isLaidOut && boxInWindow().bottom <= rootView.height } }

        start.tap(survey.requireActivity(), survey.requireView().findViewById<View>(R.id.closeButton)!!)
        start.idle(5000) { start.backend.accounts.feedback.isNotEmpty() }
        // A dismissal is recorded as an empty JSON object, with no order, score or comment.
        assertEquals("{}", start.backend.accounts.feedback.single().toString())
        assertEquals(false, survey.isAdded)
    }
}
