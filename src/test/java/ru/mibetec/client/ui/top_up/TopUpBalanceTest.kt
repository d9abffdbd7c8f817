package ru.mibetec.client.ui.top_up

import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import appconfig.AppConfigRepository
import app.nav.ScreenRouter
import auth.AuthProvider
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.profile.authorized.ProfileFragment
import com.zenberel.delivery.client.ui.profile.flow.ProfileFlowFragment
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.base.ui.snackbar.SnackbarPlusView
import org.robolectric.annotation.GraphicsMode
import ru.mibetec.client.ui.top_up.email.TopUpEmailFragment
import ru.mibetec.client.ui.top_up.payment.TopUpWebPaymentFragment
import testing.AppStart
import testing.boxInWindow
import testing.openProfile
import testing.submitCardPage
import testing.tap
import testing.textContrast
import testing.assertReadable
import testing.typeKeys
import testing.withText
import testing.wordGround

/**
 * Job 49: the profile shows the balance, what of it is available, and its top-up button; the e-mail step (once with a bad address, once with one the server refuses), the amount (once under the minimum, its message clear of the controls) and the
 * stand-in's payment page (once with a refused card) top it up, and the profile shows the new balance; each typed key by key. The
 * e-mail and amount steps' Next shows its word (in native graphics), the e-mail step's inactive and active on their own colours.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TopUpBalanceTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        AppStart.allFragments(supportFragmentManager).filterIsInstance<T>().firstOrNull { it.isResumed }

    /** The ground of the word that [button] shows, which tells its state. */
    private fun word(button: View): Int {
        val ground = wordGround(button)
        assertNotNull("${button.resources.getResourceEntryName(button.id)} shows no word", ground)
        return ground!!
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theBalanceIsToppedUpFromTheProfileThroughThePaymentPage() {
        start.backend.accounts.topUpBalanceProviders.add(JsonParser.parseString(
            """{"bill_provider": "qiwi", "min_amount": "100", "default_amount": "0", "is_email_required": true}"""))
        start.backend.config.clientConfig.addProperty("is_top_up_balance_enabled", true)
        val profile = start.openProfile("79001234567")
        // Where the balance is no payment method, the profile shows no balance and no top-up button.
        assertEquals(listOf(false, false), listOf("#balance_title", "#top_up_button").map { AppStart.tree(profile().requireView()).contains(it) })
        // Once it is one, the profile opened again shows the balance and the button.
        start.backend.accounts.paymentMethods += "balance"
        (start.app.remoteConfig as AppConfigRepository).refreshAppServerConfig().blockingGet()
        val main = profile().requireActivity() as MainActivity
        // The promo tooltip's dim layer over the screen is tapped away.
        main.findViewById<View>(R.id.overlay)!!.takeIf { it.isShown }?.let { start.tap(main, it) }
        val reopen = {
            start.tap(main, main.findViewById(R.id.menu_orders)!!)
            start.tap(main, main.findViewById(R.id.menu_profile)!!)
            val opened = { (main.currentFragment as? ProfileFlowFragment)?.childFragmentManager?.fragments?.singleOrNull() as? ProfileFragment }
            start.idle(2000) { opened()?.isResumed == true }
            opened()!!
        }
        // The balance and what of it is available, each under its title.
        val lines = { p: ProfileFragment -> p.binding.run { listOf(balanceTitle, balanceValue, scheduledBalanceTitle, scheduledBalanceValue) }.map { it.text.toString() } }
        var shown = reopen()
        assertEquals(listOf("Balance", "0 ₽", "Available", "0 ₽"), lines(shown))
        start.tap(main, withText(shown.requireView(), "Top up the balance")!!)
        val topUp = Robolectric.buildActivity(TopUpBalanceActivity::class.java, shadowOf(start.app).nextStartedActivity).setup().visible().get()
        start.idle(1000) { topUp.shown<TopUpEmailFragment>() != null }

        // The e-mail step, typed key by key: a bad address is refused on the screen; one with a dot before its "@" is refused by the
        // server, and the arrow stays inactive until the address is mended; the address mended goes on.
        topUp.shown<TopUpEmailFragment>()!!.binding.run {
            assertNotNull("the e-mail step's back button shows no word", wordGround(backButton))
            start.tap(topUp, emailInput)
            start.typeKeys(emailInput, "anna@")
            start.tap(topUp, fabButton)
            assertEquals("Wrong email format", emailInputLayout.error.toString())
            val inactive = word(fabImage)
            start.typeKeys(emailInput, "\b.@example.com")
            start.tap(topUp, fabButton)
            start.idle(3000) { emailInputLayout.error != null }
            val inactiveFab = ResourcesCompat.getDrawable(topUp.resources, R.drawable.bg_fab_inactive, null)!!.constantState
            assertEquals(listOf("Invalid email", true), listOf(emailInputLayout.error.toString(), fabImage.drawable.constantState == inactiveFab))
            start.typeKeys(emailInput, "\b".repeat(13) + "@example.com")
            assertNotEquals("the e-mail step's Next looks the same inactive and active", inactive, word(fabImage))
            start.tap(topUp, fabButton)
        }
        val field = { topUp.findViewById<EditText>(R.id.top_up_balance_edit_text) }
        start.idle(3000) { field() != null }
        val root = topUp.window.decorView
        assertNotNull("the amount step's back button shows no word", wordGround(topUp.findViewById(R.id.close)!!))
        // 50 is under the provider's minimum: refused on the screen, the field shows the minimum.
        start.tap(topUp, field())
        start.typeKeys(field(), "50")
        start.tap(topUp, topUp.findViewById(R.id.fab_container)!!)
        // The message covers none of the step's controls.
        val bar = generateSequence(withText(root, "The minimum amount is 100 ₽")) { it.parent as? View }.first { it is SnackbarPlusView }
        val message = bar.boxInWindow()
        listOf(R.id.close, R.id.text1, R.id.input_layout, R.id.fab_container).map { topUp.findViewById<View>(it)!! }
            .forEach { assertFalse("the message $message covers $it", Rect.intersects(message, it.boxInWindow())) }
        // It reads clearly on its red (contrast at least 4.5:1).
        (withText(root, "The minimum amount is 100 ₽") as android.widget.TextView).let { assertReadable(it) }
        // Its error icon shows on that red (3:1 or more), as drawn against the bar around it in its box.
        val shows = textContrast(root, bar.findViewById<View>(ru.mibetec.base.R.id.icon).boxInWindow())
        assertTrue("the error icon shows at %.2f:1 on its bar".format(shows), shows >= 3)
        assertEquals("100 ₽", field().text.toString())
        // The minimum deleted key by key and 1500 typed; Next shows its word.
        val amount = {
            start.typeKeys(field(), "\b\b\b1500")
            assertEquals("1 500 ₽", field().text.toString())
        }
        amount()
        word(topUp.findViewById(R.id.fab))
        val pay = {
            start.tap(topUp, topUp.findViewById(R.id.fab_container)!!)
            start.idle(3000) { topUp.shown<TopUpWebPaymentFragment>() != null }
            val web: WebView = topUp.shown<TopUpWebPaymentFragment>()!!.webView!!
            web to shadowOf(web).lastLoadedUrl
        }
        // A card the page refuses: the payment fails and the amount step is back (showing the minimum it last set), 1500 typed again.
        pay().let { (web, page) -> shadowOf(web).webViewClient.onPageStarted(web, submitCardPage(page, "4111"), null) }
        start.idle(3000) { topUp.shown<TopUpWebPaymentFragment>() == null }
        assertNotNull(withText(root, "The payment failed"))
        amount()
        pay().let { (web, page) -> shadowOf(web).webViewClient.onPageStarted(web, submitCardPage(page, "4111111111111111"), null) }
        start.idle(3000) { topUp.isFinishing }
        assertTrue(topUp.isFinishing)

        shown = reopen()
        assertEquals(listOf("Balance", "1 500 ₽", "Available", "1 500 ₽"), lines(shown))
    }

    /** A paid top-up whose profile refresh then fails, as with no network, hands the failure to no unhandled-error handler (the app's would end it). */
    @Test
    fun aPaidTopUpSurvivesAFailedProfileRefresh() {
        val unhandled = mutableListOf<Throwable>()
        RxJavaPlugins.setErrorHandler { unhandled += it }
        val auth = object : AuthProvider by start.app.sessionRepository {
            override fun refreshUser() = Single.error<ValueHolder<User>>(IOException("no network"))
        }
        TopUpBalanceFlowPresenter(ScreenRouter(), TopUpScreenFactory(), start.app.remoteConfig, auth).paymentSuccess()
        assertEquals(emptyList<Throwable>(), unhandled)
    }
}
