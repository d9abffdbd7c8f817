package com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions

import android.os.Looper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.mibetec.model.compose_order.remote.ZenreRixApi
import testing.Events
import testing.LocalApi
import testing.Recorder
import testing.composeForm

/** Job 26: dimensions typed into the form are the user's, so the server's objection to them shows under the field. */
@RunWith(RobolectricTestRunner::class)
class ZenreRixCargoDimensionsPresenterTest {
    private val server = LocalApi { """{"is_successful": true, "parameter_warnings": {"cargo_dimensions": ["max_length"]}}""" }

    @After
    fun stop() = server.stop()

    @Test
    fun theServersErrorOnTypedDimensionsShows() {
        val form = composeForm(server.service(ZenreRixApi::class.java))
        val view = Recorder()
        val presenter = ZenreRixCargoDimensionsPresenter(form, Events.strings())
        presenter.attachView(view.of<CargoDimensionsView>())

        presenter.onCargoDimensionsChanged("300x200x100 cm, a very long description")
        form.calculate().blockingGet()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("300x200x100 cm, a very long description", form.currentData.cargoDimensions)
        assertEquals("displayCargoDimensionsError(From 2 to 255 characters)", view.calls.last { it.startsWith("displayCargoDimensionsError") })
    }
}
