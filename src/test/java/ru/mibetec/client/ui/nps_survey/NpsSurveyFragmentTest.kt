package ru.mibetec.client.ui.nps_survey

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.di.ServiceFactory
import app.di.factory.ServiceProviderFactory
import app.translations.TranslationsProvider
import com.zenberel.delivery.client.ui.about.DateTimeAdapter
import com.zenberel.delivery.client.ui.recipient_point_detail.flow.DetailRecipientPointPresenterFactory
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.internal.Provider
import nps.NpsSurveyRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.translations.local.Translation
import ru.mibetec.client.model.nps_survey.NpsSurveyApi
import testing.AppServices
import testing.Recorder

/** Job 66: the NPS sheet shows its texts and the earlier score, and the chosen score with its comment reaches the server. */
@RunWith(RobolectricTestRunner::class)
class NpsSurveyFragmentTest {
    /** Injects the sheet as the app's NpsSurveyFragment injector does, through the recipient point's presenter factory. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        lateinit var api: NpsSurveyApi
        override fun androidInjector() = AndroidInjector<Any> {
            val strings = ServiceProviderFactory(Provider { object : TranslationsProvider by Recorder().of() {
                override fun getTranslations() = emptyList<Translation>()
            } }, Provider { this }, Provider { Country.RU }, 3)
            (it as NpsSurveyFragment).settings = DetailRecipientPointPresenterFactory(DateTimeAdapter(26),
                Provider { Recorder().of<appconfig.AppConfigProvider>() }, Provider { NpsSurveyRepositoryImpl(api) }, strings,
                ServiceFactory.create(it)) as javax.inject.Provider<NpsSurveyPresenter>
        }
    }

    private val signedIn = AppServices().apply { signUp("79990000066") }

    @After
    fun stop() {
        signedIn.stop()
    }

    private fun openSurvey(previousScore: Int?): NpsSurveyFragment {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.api = signedIn.factory.createService(NpsSurveyApi::class.java) as NpsSurveyApi
        val details = Fragment()
        activity.supportFragmentManager.beginTransaction().add(details, "details").commitNow()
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
        signedIn.idleUntil { signedIn.backend.accounts.feedback.isNotEmpty() }
        assertEquals("""{"order_id":77,"score":9,"comment":"Fast"}""", signedIn.backend.accounts.feedback.single().toString())
        assertEquals(false, survey.isAdded)
    }

    @Test
    fun closingWithNoEarlierScoreSendsADismissal() {
        val survey = openSurvey(null)
        assertEquals(View.GONE, survey.requireView().findViewById<View>(R.id.previousScoreCaptionView).visibility)

        survey.requireView().findViewById<View>(R.id.closeButton).performClick()
        signedIn.idleUntil { signedIn.backend.accounts.feedback.isNotEmpty() }
        assertEquals("{}", signedIn.backend.accounts.feedback.single().toString())
        assertEquals(false, survey.isAdded)
    }
}
