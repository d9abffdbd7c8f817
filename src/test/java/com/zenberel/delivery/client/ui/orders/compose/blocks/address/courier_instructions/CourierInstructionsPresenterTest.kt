/*
 * Drives the courier-instructions presenter for one address of a form built from a server config
 * fragment, checking both the calls it makes on a recorded view and the values it writes back into
 * the form. The sheet helper gives the same config text to the form and to the presenter's config
 * provider, so both see one set of limits. It attaches the view before any test step, and the
 * first test finds showTaking already logged with no other call made. The tests cover the taking
 * cap and what the first address offers.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import app.amount.CountryFormatter
import app.localization.Strings
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.model.appconfig.server.local.MoneyOperation
import testing.Events
import testing.Recorder
import testing.composeForm
import testing.serverConfig

/** Job 33's rules beside the sheet's run from the form (ZenreRixFormJobsTest), on server limits the stand-in does not set: cash on delivery capped at the server's limit, no taking at the first address, buyout barred on a low balance. */
@RunWith(RobolectricTestRunner::class)
class CourierInstructionsPresenterTest {
    /**
     * One log shared by the attached view and one presenter dependency, so assertions search a
     * single call list.
     */
    private val recorder = Recorder()
    private val money = CountryFormatter(Country.RU).formatter
    private val events = Events()

    /**
     * Only the balance varies between calls; the sheet hands this user to the presenter through
     * the auth provider.
     */
    private fun user(balance: String) = User(1, "Anna", null, null, "79990000033", null, null, null, null, null, null,
        false, false, false, true, Money(balance), null, null, false, null, emptyList(), null, "")

    /**
     * addressIndex picks which form address the sheet edits; the JSON fragment ends in a comma and
     * goes unchanged to both composeForm and serverConfig.
     */
    private fun sheet(addressIndex: Int, server: String, user: User? = null): Pair<ru.mibetec.model.compose_order.local.ZenreRixForm, CourierInstructionsPresenter> {
        val form = composeForm(Recorder().of(), server, user)
        val presenter = CourierInstructionsPresenter(form, addressIndex, Events.strings(), recorder.of(), GlobalApiErrorHandler(),
            object : appconfig.AppConfigProvider by Recorder().of() {
                override fun getAppServerConfig() = serverConfig(server)
            }, object : auth.AuthProvider by Recorder().of() { override fun getUser() = user }, money)
        presenter.attachView(recorder.of<CourierInstructionsView>())
        return form to presenter
    }

    @Test
    fun cashOnDeliveryIsCappedAtTheServersLimit() {
        // The fragment allows only taking at points and caps it at 5000.
        val (form, presenter) = sheet(1, """"allowed_point_money_operation_types": ["taking"], "max_point_taking_amount": "5000",""")
        assertTrue("showTaking" in recorder.calls)

        presenter.takingSelected()
        // 7000 is above the 5000 cap, so the address ends up holding 5000 with TAKE_MONEY as its
        // operation.
        presenter.amountChanged(BigDecimal(7000))
        val address = form.currentData.addresses[1]
        assertEquals(listOf(MoneyOperation.TAKE_MONEY, "5000"), listOf(address.moneyOperation, "${address.taking}"))
        // The message carries the cap in the app's money format, and the recorded call adds true
        // as its second argument.
        assertTrue("showErrorMessage(The most that can be taken is ${money.formatAmount(BigDecimal(5000))},true)" in recorder.calls)
    }

    @Test
    fun theFirstAddressOffersNoTakingAndALowBalanceBarsBuyout() {
        // Taking is allowed by the server yet hidden at index 0; buyout is shown but disabled,
        // because a balance of 100 that only equals the 100 minimum still counts as too low.
        sheet(0, """"allowed_point_money_operation_types": ["taking"], "is_buyout_allowed": true, "min_balance_amount_for_creating_buyout": "100",""",
            user("100"))
        assertTrue(listOf("hideTaking", "showBuyout", "disableBuyoutInsufficientBalance").all { it in recorder.calls })
    }
}
