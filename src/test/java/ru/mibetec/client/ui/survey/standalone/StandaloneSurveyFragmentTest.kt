package ru.mibetec.client.ui.survey.standalone

import android.view.View
import com.google.gson.JsonArray
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import testing.AppStart
import testing.placeOrderFromForm
import testing.tap
import testing.withText

/** Job 65: a new user's first order, placed from the order form, opens the survey, and the answer chosen there reaches the server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StandaloneSurveyFragmentTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    @Test
    fun theSurveyThatOpensAfterAnOrderSendsItsAnswer() {
        start.signIn("79990006565")
        start.chooseRegion()
        val main = start.launchMain()
        val opened = start.placeOrderFromForm(main, StandaloneSurveyActivity::class.java)

        val survey = Robolectric.buildActivity(StandaloneSurveyActivity::class.java, opened).setup().visible().get()
        start.idle(1500)
        val content = survey.window.decorView
        val next = survey.findViewById<View>(ru.mibetec.client.ui.survey.R.id.fab)!!
        // Without an answer the next button does not move on.
        start.tap(survey, next)
        assertNotNull(withText(content, "Who is the delivery for?"))
        start.tap(survey, withText(content, "For my business")!!)
        start.tap(survey, next)
        start.tap(survey, withText(content, "Every day")!!)
        start.tap(survey, survey.findViewById<View>(ru.mibetec.client.ui.survey.R.id.actionButton)!!)
        start.idle(3000) { withText(content, survey.getString(R.string.standalone_success_message)) != null }
        assertNotNull(withText(content, survey.getString(R.string.standalone_success_message)))
        val user = ReflectionHelpers.getField<Map<String, Any>>(start.backend.accounts, "users").values.single()
        // "For my business" (102) is not final, so the second question follows; "Every day" (201) ends it.
        assertEquals("""[{"question_id":1,"answer_id":102},{"question_id":2,"answer_id":201}]""", ReflectionHelpers.getField<JsonArray>(user, "surveyAnswers").toString())
    }
}
