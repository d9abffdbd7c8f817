package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.client.model.shared.PaymentType
import android.os.Looper
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenberel.delivery.client.R
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Provider
import org.robolectric.Robolectric
import app.bankcard.BankCardProvider
import app.dto3.ConfigDto
import app.util2.toOrderModel
import appconfig.AppConfigProvider
import auth.AuthProvider
import com.google.gson.Gson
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

/** Job 47: the profile's payment methods screen lists cash, the saved cards and the card header; in edit mode a tap removes a card. */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodsProfilePresenterTest {
    /** Hands the screen its presenter as the app's fragment injector does. */
    class HostActivity : FragmentActivity(), HasAndroidInjector {
        lateinit var presenter: PaymentMethodsProfilePresenter
        override fun androidInjector() = AndroidInjector<Any> {
            (it as PaymentMethodsProfileFragment).presenterProvider = Provider { presenter }
        }
    }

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
            override fun getAppServerConfig() = toOrderModel(Gson().fromJson(
                """{"payment_methods":[{"name":"cash","form_types":["standard","asap"]},{"name":"bank_card","form_types":["standard"]}], "current_tariff": {}, "top_up_balance_providers": [], "order_payment_providers": []}""",
                ConfigDto::class.java))
        }
        val strings = Events.strings()
        val screen = Recorder()
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.presenter = PaymentMethodsProfilePresenter(screen.of(), strings, cards, auth,
            PaymentMethodViewItemMapper(strings, config, auth, Recorder().of<DateFormatter>(), CurrencyFormatter(7, Locale.US)),
            PaymentMethodProvider(config))
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, PaymentMethodsProfileFragment.newInstance()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(R.id.payment_methods_profile_list)
        val edit = activity.findViewById<TextView>(R.id.payment_methods_profile_edit)
        fun rows() = list.children.map { it.findViewById<TextView>(android.R.id.text1).text.toString() }.toList()
        assertEquals("Payment methods", activity.findViewById<TextView>(R.id.payment_methods_profile_title).text.toString())
        assertEquals(listOf("Cash", "\u2022 1234", "\u2022 5678", "Bank cards"), rows())
        // Each order form offers the methods whose form types name it; a form none names keeps an empty list.
        assertEquals(mapOf(OrderFormType.ASAP to listOf(PaymentType.CASH), OrderFormType.STANDARD to listOf(PaymentType.CASH, PaymentType.BANK_CARD),
            OrderFormType.SAME_DAY to emptyList()), PaymentMethodProvider(config).calculateAvailablePaymentTypes())

        assertEquals("Edit", edit.text.toString())
        edit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Done", edit.text.toString())
        assertEquals(listOf("\u2022 1234", "\u2022 5678"), rows())
        list.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("\u2022 5678"), rows())
        // A second removal of the same card fails on the server and the screen says so.
        activity.presenter.onBankCardRemoveClick(7)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("showSuccessSnackBar(The card has been removed)", "showErrorSnackBar(Could not load payment methods)"),
            screen.calls.filter { it.startsWith("show") && it.contains("SnackBar") })
    }
}
