package ru.mibetec.client.ui.maintenance_mode

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.zenberel.delivery.client.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.mibetec.model.maintenance_mode.UseCase
import testing.AppStart
import testing.tap

/** Job 7: while the server allows no orders, the main screen opens the maintenance screen once, and its button closes it. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    private val start = AppStart()

    @After
    fun stop() = start.stop()

    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    @Test
    fun theMainScreenShowsMaintenanceOnceAndItsButtonClosesIt() {
        start.chooseRegion()
        start.backend.accounts.orderCreationAllowed = false
        // The server config as the app refreshes it on a user change.
        start.app.remoteConfig.refreshAppServerConfig().blockingGet()
        val main = start.launchMain()
        val screen = { main.supportFragmentManager.all().filterIsInstance<MaintenanceFragment>().singleOrNull() }
        start.idle(3000) { screen()?.view != null }
        val view = screen()!!.requireView()
        assertEquals(listOf("Maintenance", "The service is under maintenance", "Update"),
            listOf(R.id.maintenance_screen_title, R.id.mainenance_screen_text, R.id.maintenance_screen_action_button).map { view.findViewById<TextView>(it)!!.text.toString() })
        // Shown once: the next start-up check lets the main screen through.
        assertFalse(main.maintenanceModeProvider.isUnderMaintenance(UseCase.ON_START))

        start.tap(main, view.findViewById<View>(R.id.maintenance_screen_action_button)!!)
        start.idle(2000) { screen() == null }
        assertEquals(null, screen())
    }
}
