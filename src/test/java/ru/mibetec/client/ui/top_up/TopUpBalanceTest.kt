package ru.mibetec.client.ui.top_up

import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import java.math.BigDecimal
import appconfig.AppConfigRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.client.ui.top_up.amount.TopUpAmountFragment
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragment
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment
import testing.AppStart
import testing.submitCardPage

/** Job 49: the profile's top-up button, the e-mail step (once with a bad address), the amount (once under the minimum) and the stand-in's payment page. */
@RunWith(RobolectricTestRunner::class)
class TopUpBalanceTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()


    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        AppStart.allFragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed }

    @Test
    fun theBalanceIsToppedUpFromTheProfileThroughThePaymentPage() {
        start.backend.accounts.paymentMethods += "balance"
        start.backend.accounts.topUpBalanceProviders.add(JsonParser.parseString(
            """{"bill_provider": "qiwi", "min_amount": "100", "default_amount": "0", "is_email_required": true}"""))
        start.backend.config.clientConfig.addProperty("is_top_up_balance_enabled", true)
        start.signIn("79001234567")
        start.chooseRegion()
        // The server config as the stand-in now serves it (the app loaded one at its start, before the test changed it).
        (start.app.remoteConfig as AppConfigRepository).refreshAppServerConfig().blockingGet()
        val main = start.launchMain()
        val profile = { (main.currentFragment as? ProfileFlowFragment)?.childFragmentManager?.fragments?.singleOrNull() as? ProfileFragment }
        main.findViewById<View>(R.id.menu_profile)!!.performClick()
        start.idle(2000) { profile() != null }
        val button = profile()!!.binding.topUpButton
        assertEquals(listOf(View.VISIBLE, "Top up the balance"), listOf(button.visibility, button.text.toString()))
        button.performClick()
        val intent = shadowOf(start.app).nextStartedActivity
        assertEquals(TopUpBalanceActivity::class.java.name, intent.component!!.className)
        val topUp = Robolectric.buildActivity(TopUpBalanceActivity::class.java, intent).setup().get()
        start.idle(1000) { topUp.shown<TopUpEmailFragment>() != null }

        // The e-mail step: a bad address is refused on the screen, a good one reaches the stand-in.
        val email = topUp.shown<TopUpEmailFragment>()!!.binding
        email.emailInput.setText("anna@")
        email.fabButton.performClick()
        assertEquals("Wrong email format", email.emailInputLayout.error.toString())
        email.emailInput.setText("anna@example.com")
        email.fabButton.performClick()
        start.idle(3000) { topUp.shown<TopUpAmountFragment>() != null }

        // The amount step: 50 is under the minimum, so the field shows 100 and a second tap asks the stand-in for the page.
        val amount = topUp.shown<TopUpAmountFragment>()!!.requireView()
        val field = amount.findViewById<EditText>(R.id.top_up_balance_edit_text)!!
        field.setText("50")
        amount.findViewById<View>(R.id.fab_container)!!.performClick()
        assertEquals("100", field.text.toString().filter(Char::isDigit))
        amount.findViewById<View>(R.id.fab_container)!!.performClick()
        start.idle(3000) { topUp.shown<TopUpWebPaymentFragment>() != null }

        // The payment page as the user fills it in; its redirect is the page the web view then starts.
        val payment = topUp.shown<TopUpWebPaymentFragment>()!!
        val web: WebView = payment.webView!!
        val page = shadowOf(web).lastLoadedUrl
        shadowOf(web).webViewClient.onPageStarted(web, submitCardPage(page, "4111111111111111"), null)
        start.idle(3000) { topUp.isFinishing }
        assertTrue(topUp.isFinishing)
        assertEquals(0, start.app.sessionRepository.getUser()!!.balance!!.amount.compareTo(BigDecimal(100)))
    }
}
