package com.zenberel.delivery.client.rearrange_address_ui

import app.localization.Strings
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView.Parameters.Address
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testing.Recorder

/** Reordering addresses: moves and confirmed deletes reach the listener on confirm, in the new order. */
class RearrangeAddressPresenterTest {

    private val recorder = Recorder()

    @Test
    fun movedAndDeletedAddressesReachTheListenerOnConfirm() {
        var result: List<Address>? = null
        val addresses = listOf("A", "B", "C").mapIndexed { index, text -> Address(index, index, text) }
        RearrangeAddressPresenter(addresses, recorder.of<Strings>()) { result = it }.apply {
            attachView(recorder.of<RearrangeAddressView>())
            addressMoved(0, 2)
            deleteClick(viewItems[0])
            addressDeleteCancel()
            addressDeleteOk()
            assertEquals(3, viewItems.size)
            deleteClick(viewItems[0])
            addressDeleteOk()
            confirmClick()
        }
        assertTrue(recorder.calls.contains("showDeleteConfirmation(text,text,text)"))
        assertEquals(listOf(Address(2, 0, "C"), Address(0, 1, "A")), result)
    }
}
