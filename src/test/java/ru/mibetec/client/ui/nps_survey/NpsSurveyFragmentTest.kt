package ru.mibetec.client.ui.nps_survey

import android.view.View
import android.widget.EditText
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppStart

/** Job 66: the NPS sheet shows its texts and the earlier score, and the chosen score with its comment reaches the server. */
@RunWith(RobolectricTestRunner::class)
class NpsSurveyFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    /** The sheet opened over the main screen's fragment as the order and recipient-point details open it, injected by App's component. */
    private fun openSurvey(previousScore: Int?): NpsSurveyFragment {
        start.signIn("79990000066")
        start.chooseRegion()
        val details = start.launchMain().supportFragmentManager.fragments.first()
        NpsSurveyFragment.openNpsSurvey(details, 77L, previousScore)
        details.childFragmentManager.executePendingTransactions()
        return details.childFragmentManager.findFragmentByTag("NpsSurveyFragment") as NpsSurveyFragment
    }

    private fun NpsSurveyFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun aChosenScoreAndCommentAreSentAndTheSheetCloses() {
        val survey = openSurvey(6)
        assertEquals("Would you recommend us to a friend?", survey.text(R.id.title))
        assertEquals("Your score: 6", survey.text(R.id.previousScoreCaptionView))
        assertEquals(listOf("Unlikely", "Very likely"), listOf(survey.text(R.id.negativeCaption), survey.text(R.id.positiveCaption)))

        val row = survey.requireView().findViewById<ButtonsRowView>(R.id.rateRow)
        assertEquals((0..10).map { "$it" }, row.buttons.map { it.text.toString() })
        row.buttons[9].performClick()
        assertEquals(listOf(9), row.buttons.indices.filter { row.buttons[it].isActivated })

        survey.requireView().findViewById<EditText>(R.id.comment).setText("Fast")
        survey.requireView().findViewById<TextView>(R.id.confirmButton).performClick()
        start.idle(5000) { start.backend.accounts.feedback.isNotEmpty() }
        assertEquals("""{"order_id":77,"score":9,"comment":"Fast"}""", start.backend.accounts.feedback.single().toString())
        assertEquals(false, survey.isAdded)
    }

    @Test
    fun closingWithNoEarlierScoreSendsADismissal() {
        val survey = openSurvey(null)
        assertEquals(View.GONE, survey.requireView().findViewById<View>(R.id.previousScoreCaptionView).visibility)

        survey.requireView().findViewById<View>(R.id.closeButton).performClick()
        start.idle(5000) { start.backend.accounts.feedback.isNotEmpty() }
        assertEquals("{}", start.backend.accounts.feedback.single().toString())
        assertEquals(false, survey.isAdded)
    }
}
