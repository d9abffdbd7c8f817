package ru.mibetec.client.ui.maintenance_mode

import app.localization.Strings
import appconfig.AppConfigProvider
import build.BuildParameters
import config.client.AppClientConfig
import maintenance.MaintenanceProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.maintenance_mode.UseCase
import testing.Recorder

/** Job 7: the maintenance screen's picture comes from the config, and the start-up screen is shown once. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {

    private val recorder = Recorder()
    private var entries = emptyMap<String, String>()
    private val config = object : AppConfigProvider by recorder.of<AppConfigProvider>() {
        override fun getAppClientConfig() = AppClientConfig(Country.RU, entries)
    }
    private val provider = MaintenanceProvider(config)

    private fun open(useCase: UseCase) {
        recorder.calls.clear()
        MaintenancePresenter(Recorder().of<MaintenanceActionListener>(), useCase, Recorder().of<Strings>(), provider, config)
            .attachView(recorder.of<MaintenanceView>())
    }

    @Test
    fun startUpScreenLoadsTheConfiguredPictureAndIsMarkedShown() {
        // The service domain, as App.attachBaseContext sets it.
        BuildParameters.userId = ""
        BuildParameters.landingServer = "delivery.example"
        open(UseCase.ON_CREATE_ORDER)
        assertTrue("loadImage(https://delivery.example/data/img/order-creation-disabled.png)" in recorder.calls)
        assertFalse(provider.showDialogOnStart)

        entries = mapOf("order_creation_disabled_popup_image_url" to "https://img/closed.png")
        open(UseCase.ON_START)
        assertEquals(listOf("setTitle(text)", "setText(text)", "showOptionalText", "setOptionalText(text)",
            "setActionButtonText(text)", "loadImage(https://img/closed.png)"), recorder.calls)
        assertTrue(provider.showDialogOnStart)
    }
}
