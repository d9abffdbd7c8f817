/*
 * Checks how the profile's payment-method mapper turns bank cards and payment methods into list
 * rows, using `Recorder` stubs that override only the calls the mapper needs. The string stub
 * echoes "#" plus the requested id, and the date stub echoes the format name and the year, so
 * every expected title and subtitle is predictable. The user stub reads the mutable `balance`
 * field on each `getUser` call, so a test can change the balance between mapper calls and see the
 * row change.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import app.amount.CountryFormatter
import app.click.BankCardItem
import app.click.LegalEntityItem
import app.click.OtherItem
import app.localization.Strings
import appconfig.AppConfigProvider
import auth.AuthProvider
import config.client.AppClientConfig
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType
import testing.Recorder

/** Job 47: the profile's payment methods list, its card rows (last digits, brand logo, expiry, delete in edit mode) and the balance row. */
class PaymentMethodViewItemMapperTest {

    /**
     * Starts null, so the balance row has no subtitle until a test assigns a value.
     */
    private var balance: String? = null
    /**
     * Id 2131953079 comes back as "#2131953079", which is why the expected titles below are
     * written that way.
     */
    private val strings = object : Strings by Recorder().of() {
        override fun getString(stringResourceId: Int) = "#$stringResourceId"
    }
    private val config = object : AppConfigProvider by Recorder().of() {
        override fun getAppClientConfig() = AppClientConfig(Country.RU, emptyMap())
    }
    private val auth = object : AuthProvider by Recorder().of() {
        override fun getUser() = User(1, null, null, null, null, null, null, null, null, null, null,
            false, false, false, false, null, balance, null, false, null, emptyList(), null, "")
    }
    private val dates = object : DateFormatter by Recorder().of() {
        // A card expiring in 2031 with the DATE_CARD format yields "DATE_CARD 2031".
        override fun formatDateTime(format: DateFormatter.Format, dateTime: DateTime) = "$format ${dateTime.year}"
    }
    /**
     * The Russian formatter decides how the balance is printed: digit groups split by a space, a
     * comma for decimals and a trailing ruble sign.
     */
    private val mapper = PaymentMethodViewItemMapper(strings, config, auth, dates, CountryFormatter(Country.RU).formatter)

    /**
     * Every card built here has the fourth flag false and the same provider, so only id, mask,
     * type and expiry vary.
     */
    private fun card(id: Int, mask: String, type: BankCardType?, expiry: DateTime?) =
        BankCard(id, mask, type, false, expiry, BankCard.Provider.SBERBANK)

    @Test
    fun cardRowsShowTheLastDigitsTheBrandLogoAndTheDeleteButtonOnlyWhileEditing() {
        // The three masks are spaced, unspaced and short, and all still give a bullet plus their
        // last four digits, e.g. "3700 0005" becomes "• 0005". The third card has no type.
        val cards = listOf(card(1, "5100 **** **** 4242", BankCardType.MAESTRO, DateTime(2031, 5, 1, 0, 0)),
            card(2, "4000****0002", BankCardType.VISA_ELECTRON, null), card(3, "3700 0005", null, null))
        val rows = mapper.getCardItems(cards, true).map { it as BankCardItem }
        assertEquals(listOf("\u2022 4242", "\u2022 0002", "\u2022 0005"), rows.map { it.title })
        // Only the card with an expiry date gets a subtitle.
        assertEquals(listOf("DATE_CARD 2031", null, null), rows.map { it.subtitle })
        assertEquals(listOf(2131231348, 2131231244, 2131231089), rows.map { it.icon })
        assertEquals(listOf(1, 2, 3), rows.map { it.id })
        // While editing, every row carries one and the same delete icon.
        assertEquals(listOf(2131231102), rows.map { it.removeIcon }.distinct())
        assertEquals(listOf(null), mapper.getCardItems(cards, false).map { (it as BankCardItem).removeIcon }.distinct())
    }

    @Test
    fun onlyCashAndTheBalanceAreListedAndTheBalanceShowsWhenTheUserHasOne() {
        // All payment methods go in, yet only two rows come out.
        val methods = PaymentMethod.entries.toList()
        val rows = mapper.getLegalEntityOptions(methods)
        assertEquals(listOf(OtherItem::class.java, LegalEntityItem::class.java), rows.map { it.javaClass })
        assertEquals(listOf("#2131953079", 2131231274), (rows[0] as OtherItem).let { listOf(it.title, it.icon) })
        // The balance is still null here, so the balance row has neither a subtitle nor an action
        // title.
        assertEquals(listOf("#2131953077", null, null), (rows[1] as LegalEntityItem).let { listOf(it.title, it.subtitle, it.actionButtonTitle) })

        // "1500.5" is printed as "1 500,5 ₽".
        balance = "1500.5"
        assertEquals("1 500,5 ₽", (mapper.getLegalEntityOptions(listOf(PaymentMethod.LEGAL_ENTITY)).single() as LegalEntityItem).subtitle)
        // An empty balance string gives no subtitle, the same as no balance.
        balance = ""
        assertEquals(null, (mapper.getLegalEntityOptions(listOf(PaymentMethod.LEGAL_ENTITY)).single() as LegalEntityItem).subtitle)
    }
}
