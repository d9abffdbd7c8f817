package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Events
import testing.Recorder
import testing.composeForm

/** Job 31: the payment address block offers the filled addresses, and the one picked becomes where the order is paid. */
@RunWith(RobolectricTestRunner::class)
class ZenreRixPaymentAddressPresenterTest {

    @Test
    fun thePickedAddressIsWhereTheOrderIsPaid() {
        val form = composeForm(Recorder().of())
        form.changeAddress(0, "Tverskaya 1", null)
        form.changeAddress(1, "Arbat 5", null)
        val shown = mutableListOf<ZenreRixPaymentAddressViewModel>()
        val presenter = ZenreRixPaymentAddressPresenter(form, Events.strings())
        presenter.attachView(object : PaymentAddressView {
            override fun displayViewModel(viewModel: ZenreRixPaymentAddressViewModel) { shown += viewModel }
        })

        presenter.paymentAddressClick(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(listOf(false, true), form.currentData.addresses.map { it.isOrderPaymentHere })
        assertEquals(listOf("Tverskaya 1 false", "Arbat 5 true"), shown.last().addressItems.map { "${it.addressText} ${it.isSelected}" })
    }
}
