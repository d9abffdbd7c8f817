package com.zenberel.delivery.client.rearrange_address_ui

import app.localization.Strings
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView.Parameters.Address
import org.junit.Assert.assertEquals
import org.junit.Test
import testing.Recorder

/** Job 34: addresses are moved and deleted (never below two), and the new order is handed back on confirm. */
class RearrangeAddressPresenterTest {

    @Test
    fun movedAndDeletedAddressesAreRenumberedAndKeepTheirOrigin() {
        val recorder = Recorder()
        var result: List<Address>? = null
        val presenter = RearrangeAddressPresenter(
            listOf(Address(0, 0, "A"), Address(1, 1, "B"), Address(2, 2, null)), recorder.of<Strings>()) { result = it }
        presenter.attachView(recorder.of<RearrangeAddressView>())
        assertEquals(listOf(true, true, true), presenter.viewItems.map { it.canDelete })

        presenter.addressMoved(0, 2)
        presenter.deleteClick(presenter.viewItems[0])
        presenter.addressDeleteCancel()
        presenter.addressDeleteOk()
        assertEquals(3, presenter.viewItems.size)

        presenter.deleteClick(presenter.viewItems[0])
        presenter.addressDeleteOk()
        assertEquals(listOf(false, false), presenter.viewItems.map { it.canDelete })
        presenter.confirmClick()
        assertEquals(listOf(Address(2, 0, "text"), Address(0, 1, "A")), result)
    }
}
