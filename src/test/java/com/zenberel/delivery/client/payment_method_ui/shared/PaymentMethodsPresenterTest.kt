/*
 * Checks how PaymentMethodsPresenter builds the rows it hands its view through setItems, and how a
 * tap changes them. Each test builds the presenter with a mode, the allowed payment types, the
 * selected type and its collaborators, then calls attachView, which pushes a first list at once. A
 * signed-in user's card list comes later, so those tests idle the main looper before reading the
 * latest list. Collaborators that are not overridden come from Recorder, whose calls list shows
 * which methods the presenter used, such as the marker's report of a selection or, for a guest,
 * that no card was fetched.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import android.os.Looper
import app.bankcard.BankCardProvider
import app.localization.Strings
import app.timezone.TimeZoneProvider
import auth.AuthProvider
import io.reactivex.Single
import java.util.Locale
import money.format.CurrencyFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import paymentmethod.list.AddBankCardViewItem
import paymentmethods.PaymentMethodItem
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType
import com.zenberel.delivery.client.R
import testing.Recorder

/** Job 46: the methods list shows the other methods, then the user's saved cards, then "add a card"; a tap selects and reports one. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsPresenterTest {

    /** Anna, a signed-in client. */
    private val signedIn = object : AuthProvider by Recorder().of() {
        // The fixed user that getUser returns; every other AuthProvider call goes to the Recorder
        // through delegation.
        private val user = User(1, "Anna", null, null, "79990000001", null, null, null, null, null, null,
            false, false, false, true, null, null, null, false, null, emptyList(), null, "")
        override fun getUser() = user
    }

    /**
     * Cash is selected, so the first row is cash and is marked selected; the two cards follow in
     * the order refreshCards gives them, and the add-card item comes last. The Recorder's Strings
     * gives "text" for each method title, as the assertion shows.
     */
    @Test
    fun savedCardsFollowTheOtherMethodsAndATapSelectsOne() {
        val cards = object : BankCardProvider by Recorder().of() {
            // Card 7 has a type and shows as "VISA **** 1234"; card 8 has a null type and shows
            // only its mask.
            override fun refreshCards() = Single.just(listOf(
                BankCard(7, "**** 1234", BankCardType.VISA_ELECTRON, true, null, BankCard.Provider.SBERBANK),
                BankCard(8, "**** 5678", null, false, null, BankCard.Provider.SBERBANK)))
        }
        val recorder = Recorder()
        val shown = mutableListOf<List<PaymentMethodItem>>()
        val view = object : PaymentMethodsView {
            // add returns a Boolean; let with an empty block turns the expression into Unit, so it
            // matches setItems.
            override fun setItems(items: List<PaymentMethodItem>) = shown.add(items).let { }
        }
        val presenter = PaymentMethodsPresenter(PaymentMethodsView.Mode.SELECT, listOf(PaymentType.BANK_CARD, PaymentType.CASH),
            PaymentType.CASH, null, null, cards, Recorder().of<Strings>(), Recorder().of<TimeZoneProvider>(),
            Recorder().of<DateFormatter>(), signedIn, recorder.of<PaymentMethodMarker>(), CurrencyFormatter(7, Locale.US))
        // attachView alone yields the list without cards; idling the main looper lets the card
        // list's later delivery produce the list read below.
        presenter.attachView(view)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("text" to true, "VISA **** 1234" to false, "**** 5678" to false, "text" to false),
            shown.last().map { it.title.trim() to it.isSelected })
        // The last row is the add-card item, not a payment type row.
        assertEquals(true, shown.last().last() is AddBankCardViewItem)

        // Tapping card 8 moves the selection from cash at index 0 to the third row, and the marker
        // records one paymentMethodSelected call with the type and the card id.
        presenter.paymentMethodClick(PaymentType.BANK_CARD, 8)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, true, false), shown.last().map { it.isSelected })
        assertEquals(listOf("paymentMethodSelected(BANK_CARD,8)"), recorder.calls)
    }

    @Test
    fun aGuestGetsOneCardRowOfTheFirstCardTypeAndNoCardsAreFetched() {
        val recorder = Recorder()
        val shown = mutableListOf<List<PaymentMethodItem>>()
        val view = object : PaymentMethodsView {
            override fun setItems(items: List<PaymentMethodItem>) = shown.add(items).let { }
        }
        // Strings answers "#" plus the resource id, so each title names the string resource it
        // came from.
        val strings = object : Strings by Recorder().of() {
            override fun getString(stringResourceId: Int) = "#$stringResourceId"
        }
        PaymentMethodsPresenter(PaymentMethodsView.Mode.SELECT, listOf(PaymentType.QIWI, PaymentType.LEGAL_ENTITY, PaymentType.BANK_CARD),
            PaymentType.QIWI, null, null, recorder.of<BankCardProvider>(), strings, Recorder().of<TimeZoneProvider>(),
            Recorder().of<DateFormatter>(), Recorder().of<AuthProvider>(), Recorder().of<PaymentMethodMarker>(), CurrencyFormatter(7, Locale.US))
            .attachView(view)
        // single() proves that attachView produced exactly one list, with no looper idling.
        assertEquals(listOf(Triple(PaymentType.LEGAL_ENTITY, "#${R.string.order_detail_payment_type_legal}", false),
            Triple(PaymentType.QIWI, "#${R.string.order_detail_payment_type_card}", true)),
            shown.single().map { Triple(it.paymentType, it.title, it.isSelected) })
        // An empty calls list on the card provider's Recorder shows refreshCards was never called.
        assertEquals(emptyList<String>(), recorder.calls)
    }

    @Test
    fun aCardListThatFailsToLoadStillLeavesTheOtherMethodsToChoose() {
        val offline = object : BankCardProvider by Recorder().of() {
            override fun refreshCards() = Single.error<List<BankCard>>(java.io.IOException("no network"))
        }
        val shown = mutableListOf<List<PaymentMethodItem>>()
        PaymentMethodsPresenter(PaymentMethodsView.Mode.SELECT, listOf(PaymentType.BANK_CARD, PaymentType.CASH),
            PaymentType.CASH, null, null, offline, Recorder().of<Strings>(), Recorder().of<TimeZoneProvider>(),
            Recorder().of<DateFormatter>(), signedIn, Recorder().of<PaymentMethodMarker>(), CurrencyFormatter(7, Locale.US))
            .attachView(object : PaymentMethodsView {
                override fun setItems(items: List<PaymentMethodItem>) = shown.add(items).let { }
            })
        shadowOf(Looper.getMainLooper()).idle()
        // There is one list in total, so the error never led to a second setItems call.
        assertEquals(listOf(listOf(PaymentType.CASH to true)), shown.map { items -> items.map { it.paymentType to it.isSelected } })
    }
}
