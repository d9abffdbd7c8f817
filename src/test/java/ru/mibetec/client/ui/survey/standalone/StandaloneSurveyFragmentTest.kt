package ru.mibetec.client.ui.survey.standalone

import android.view.View
import com.google.gson.JsonArray
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixActivity
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixSession
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.util.ReflectionHelpers
import testing.AppStart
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
        main.navigateToCreateOrder(null)
        val form = Robolectric.buildActivity(ZenreRixActivity::class.java, shadowOf(main).nextStartedActivity).setup().visible().get()
        start.idle(4000)
        val root = form.supportFragmentManager.fragments.filterIsInstance<ZenreRixRootFragment>().single()
        ReflectionHelpers.getField<ZenreRixSession>(root.presenter, "formReferenceHolder").getForm().apply {
            changeAddress(0, "Lenina 1", null)
            changeMatter("Documents")
            changeTotalWeight(3, true)
            changeAddress(1, "Pushkina 2", null)
        }
        start.idle(2000)
        form.findViewById<View>(R.id.submit_button)!!.performClick()
        start.idle(2000)
        form.findViewById<View>(R.id.create_order_button)!!.performClick()
        var next = shadowOf(start.app).nextStartedActivity
        start.idle(4000) { next?.component?.className == StandaloneSurveyActivity::class.java.name || run { next = shadowOf(start.app).nextStartedActivity; false } }

        val survey = Robolectric.buildActivity(StandaloneSurveyActivity::class.java, next).setup().visible().get()
        start.idle(1500)
        val content = survey.window.decorView
        withText(content, "For my business")!!.performClick()
        survey.findViewById<View>(ru.mibetec.client.ui.survey.R.id.fab)!!.performClick()
        start.idle(500)
        withText(content, "Every day")!!.performClick()
        start.idle(500)
        survey.findViewById<View>(ru.mibetec.client.ui.survey.R.id.actionButton)!!.performClick()
        start.idle(3000) { withText(content, survey.getString(R.string.standalone_success_message)) != null }
        assertNotNull(withText(content, survey.getString(R.string.standalone_success_message)))
        val user = ReflectionHelpers.getField<Map<String, Any>>(start.backend.accounts, "users").values.single()
        // "For my business" (102) is not final, so the second question follows; "Every day" (201) ends it.
        assertEquals("""[{"question_id":1,"answer_id":102},{"question_id":2,"answer_id":201}]""", ReflectionHelpers.getField<JsonArray>(user, "surveyAnswers").toString())
    }
}
