package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import android.os.Looper
import app.bankcard.BankCardProvider
import app.click.BankCardItem
import app.click.OtherItem
import app.dto3.ConfigDto
import app.mapping.AppServerConfigMapper
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.google.gson.Gson
import header.HeaderItem
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Locale
import money.format.CurrencyFormatter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardType
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import testing.Events
import testing.Recorder

/** Job 47: the profile's payment methods list cash, the saved cards and the card header; in edit mode a card can be removed. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsProfilePresenterTest {

    @Test
    fun theCardsAreListedAndOneIsRemovedInEditMode() {
        val user = User(1, "Anna", null, null, "79990000001", null, null, null, null, null, null,
            false, false, false, true, null, null, null, false, null, emptyList(), null, "")
        val auth = object : AuthProvider by Recorder().of() {
            override fun getUser() = user
        }
        val saved = mutableListOf(BankCard(7, "**** 1234", BankCardType.VISA, true, null, BankCard.Provider.SBERBANK),
            BankCard(8, "**** 5678", BankCardType.MASTERCARD, false, null, BankCard.Provider.SBERBANK))
        val cards = object : BankCardProvider by Recorder().of() {
            override fun getCards() = saved.toList()
            override fun refreshCards() = Single.fromCallable { saved.toList() }
            override fun unbindCard(id: Int) = Completable.fromAction {
                if (!saved.removeIf { it.id == id }) throw ApiException(listOf("unknown_error"), null, "unbind-bank-card")
            }
        }
        val config = object : AppConfigProvider by Recorder().of() {
            override fun getAppServerConfig() = AppServerConfigMapper.toAppServerConfig(Gson().fromJson(
                """{"payment_methods":[{"name":"cash","form_types":["standard"]},{"name":"bank_card","form_types":["standard"]}]}""",
                ConfigDto::class.java))
        }
        val strings = Events.strings()
        val screen = Recorder()
        val recorder = Recorder()
        val shown = mutableListOf<List<String>>()
        val view = object : PaymentMethodsProfileView by recorder.of() {
            override fun setItems(items: List<*>) = shown.add(items.map {
                when (it) {
                    is OtherItem -> it.title
                    is BankCardItem -> it.title + if (it.removeIcon != null) " x" else ""
                    is HeaderItem -> it.title
                    else -> it.toString()
                }
            }).let { }
        }.also { recorder.views += it }
        val presenter = PaymentMethodsProfilePresenter(screen.of(), strings, cards, auth,
            PaymentMethodViewItemMapper(strings, config, auth, Recorder().of<DateFormatter>(), CurrencyFormatter(7, Locale.US)),
            PaymentMethodProvider(config))
        presenter.attachView(view)
        presenter.updateInfo()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("Cash", "\u2022 1234", "\u2022 5678", "Bank cards"), shown.last())

        presenter.onEditClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("\u2022 1234 x", "\u2022 5678 x"), shown.last())
        presenter.onBankCardRemoveClick(7)
        presenter.onBankCardRemoveClick(7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("\u2022 5678 x"), shown.last())
        assertEquals(listOf("setTitle(Payment methods)", "setViewMode(Edit)", "showEditTextView", "setEditMode(Done)", "showEditTextView",
            "showEditTextView"), recorder.calls)
        assertEquals(listOf("showSuccessSnackBar(The card has been removed)", "showErrorSnackBar(Could not load payment methods)"), screen.calls)
    }
}
