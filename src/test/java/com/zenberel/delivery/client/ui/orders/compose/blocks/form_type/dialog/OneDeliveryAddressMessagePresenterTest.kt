package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.dialog

import app.localization.Strings
import com.zenberel.delivery.client.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Recorder

/** Job 25: the "one delivery address" notice shows its title, text and button, and closes on confirm or collapse. */
@RunWith(RobolectricTestRunner::class)
class OneDeliveryAddressMessagePresenterTest {

    @Test
    fun theNoticeShowsItsTextsAndClosesOnConfirmOrCollapse() {
        val recorder = Recorder()
        val presenter = OneDeliveryAddressMessagePresenter(recorder.of<Strings>())
        presenter.attachView(recorder.of<OneDeliveryAddressMessageMvpView>())
        assertEquals(listOf("getString(${R.string.one_delivery_message_title})", "setTitle(text)",
            "getString(${R.string.one_delivery_message_text})", "setText(text)",
            "getString(${R.string.one_delivery_message_button})", "setButtonText(text)"), recorder.calls)

        recorder.calls.clear()
        presenter.confirmClick()
        presenter.onViewCollapsed()
        assertEquals(listOf("exit", "exit"), recorder.calls)
    }
}
