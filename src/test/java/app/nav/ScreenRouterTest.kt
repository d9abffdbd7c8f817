/*
 * Tests ScreenRouter against a FragmentActivity's fragment manager, with screens that create plain
 * fragments and a BaseNavigator whose hooks do nothing. Commands pass through router.queue. With
 * no navigator they are held, and setting one applies them in the order they were sent. Fragments
 * go into android.R.id.content, and each forward adds a back stack entry named by the screen key.
 */
package app.nav

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentTransaction
import app.navigation.BaseNavigator
import app.navigation.FragmentScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreenRouterTest {

    /**
     * Keyed by name and created fresh each time; shouldReplace is true.
     */
    class Screen(override val screenKey: String) : FragmentScreen {
        override val shouldReplace = true
        override fun createFragment(factory: FragmentFactory) = Fragment()
    }

    @Test
    fun commandsSentWithoutNavigatorAreAppliedInOrderOnceOneIsAttached() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        val router = ScreenRouter()
        router.replace(Screen("first"))
        router.forward(Screen("second"))
        router.forward(Screen("third"))
        // Running the posted work still shows nothing, because no navigator is attached yet.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(manager.findFragmentById(android.R.id.content))

        // Attaching the navigator replays the three held commands. replace puts "first" in place
        // without a back stack entry, and each forward adds one.
        router.queue.setNavigator(object : BaseNavigator(activity, android.R.id.content, manager) {
            override fun prepareTransaction(screen: FragmentScreen, transaction: FragmentTransaction, currentFragment: Fragment?, newFragment: Fragment) {}
            override fun navigateBack() {}
        })
        manager.executePendingTransactions()
        // The back stack holds "second" and "third", and the shown fragment's tag is the screen
        // key.
        assertEquals(listOf("second", "third"), (0 until manager.backStackEntryCount).map { manager.getBackStackEntryAt(it).name })
        assertEquals("third", manager.findFragmentById(android.R.id.content)!!.tag)

        // goBack removes "third". backAndReplace then pops "second" and swaps the bottom screen
        // for "root", leaving no entries.
        router.goBack()
        router.backAndReplace(Screen("root"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, manager.backStackEntryCount)
        assertEquals("root", manager.findFragmentById(android.R.id.content)!!.tag)
    }

    @Test
    fun backToARecordedScreenPopsOnlyTheScreensAboveIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        val router = ScreenRouter()
        router.queue.setNavigator(object : BaseNavigator(activity, android.R.id.content, manager) {
            override fun prepareTransaction(screen: FragmentScreen, transaction: FragmentTransaction, currentFragment: Fragment?, newFragment: Fragment) {}
            override fun navigateBack() {}
        })
        router.replace(Screen("first"))
        router.forward(Screen("second"))
        router.forward(Screen("third"))
        router.forward(Screen("fourth"))
        // Going back to "second" pops "fourth" and "third" but keeps "second" and its entry.
        router.execute(BackToCommand(Screen("second")))
        shadowOf(Looper.getMainLooper()).idle()
        // Flushes commits that idling the looper left pending.
        manager.executePendingTransactions()
        assertEquals(listOf("second"), (0 until manager.backStackEntryCount).map { manager.getBackStackEntryAt(it).name })
        assertEquals("second", manager.findFragmentById(android.R.id.content)!!.tag)
    }
}
