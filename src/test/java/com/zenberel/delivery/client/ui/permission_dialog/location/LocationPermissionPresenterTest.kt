package com.zenberel.delivery.client.ui.permission_dialog.location

import android.os.Looper
import app.localization.Strings
import app.nav.NoOpCallback
import app.nav.ScreenRouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Recorder

/** Job 37: accepting the location prompt closes it and opens the settings; declining only closes it. */
@RunWith(RobolectricTestRunner::class)
class LocationPermissionPresenterTest {

    @Test
    fun acceptOpensTheSettingsAndDeclineOnlyCloses() {
        val recorder = Recorder()
        val router = ScreenRouter()
        val presenter = LocationPermissionPresenter(router, Recorder().of<Strings>(), CallerType.values().first())
        presenter.attachView(recorder.of<LocationPermissionMvpView>())
        recorder.calls.clear()
        presenter.onDeclineClicked()
        presenter.onAcceptClicked()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("navigateToSettings"), recorder.calls)
        assertEquals(listOf(NoOpCallback::class.java, NoOpCallback::class.java), router.queue.pendingCommands.flatMap { it.map { c -> c.javaClass } })
    }
}
