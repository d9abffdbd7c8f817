package app.navigation

import android.content.ActivityNotFoundException
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.fragment.app.BackStackRecord
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.d0_2
import app.nav.BackToCommand
import app.nav.Callback
import app.nav.Forward
import app.nav.NoOpCallback
import app.nav.Replace
import java.util.ConcurrentModificationException

/**
 * A class that is responsible for navigating between screens and recording the performed transitions.
 */
abstract class BaseNavigator {

    /**
     * A new instance of the navigator with specified parameters.
     *
     * @param activity: Current activity.
     * @param containerId: Identifier of the container used as the root for the screens of the same navigator.
     * @param fragmentManager: Fragment manager associated with the activity.
     */
    constructor(activity: FragmentActivity, containerId: Int, fragmentManager: FragmentManager) {

        val fragmentFactory = fragmentManager.L()

        // activity
        host = activity

        // containerId
        this.containerId = containerId

        // fragmentManager
        targetParam = fragmentManager

        factory = fragmentFactory

        // Starts empty; applyCommands refills it from the back stack before any command runs.
        pendingScreens = ArrayList<String>()
    }

    /**
     * A new instance that iterates over the entries of the map through the given iterator.
     */
    constructor(map: SnapshotStateMap<*, *>, iterator: Iterator<*>) {

        host = map

        targetParam = iterator

        // Modification count of the map
        containerId = map.f().d

        // The first advance leaves the current entry null and loads the first map entry as the
        // next one, so hasNext is false for an empty map.
        advance()
    }

    /**
     * Moves to the next entry of the iterator.
     */
    fun advance() {

        // The entry loaded by the previous call becomes the current one; pendingScreens then holds
        // the following entry, or null at the end.
        factory = pendingScreens as Map.Entry<*, *>?
        val iterator = targetParam as Iterator<*>
        pendingScreens = if (iterator.hasNext()) iterator.next() as Map.Entry<*, *>? else null
    }

    /**
     * Applies the specified command.
     *
     * @param command: Command to apply.
     */
    fun applyCommand(command: Callback) {

        // These casts hold only for an instance built with the activity constructor, because the
        // map constructor stores other types in the same fields.
        val manager = targetParam as FragmentManager
        val keys = pendingScreens as ArrayList<String>
        when (command) {
            is Forward -> applyForward(command)
            is Replace -> applyReplace(command)
            is BackToCommand -> {
                val screen = command.screen
                if (screen != null) {

                    // Find the index of the screen with the same key
                    val key = screen.screenKey
                    // -1 means the key is not among the recorded names; when keys repeat, the
                    // first match wins.
                    var index = -1
                    run {
                        keys.forEachIndexed { i, k ->
                            if (key == k) {
                                index = i
                                return@run
                            }
                        }
                    }

                    if (index != -1) {

                        // The matched name and everything after it. For example, keys [A, B, C]
                        // and key B give [B, C].
                        val target = keys.subList(index, keys.size)
                        manager.y(
                            d0_2(manager, target.last().toString(), -1, 0),
                            false
                        )
                        // Clearing the sublist view removes the same names from keys, leaving [A]
                        // in the example above.
                        target.clear()

                    } else {

                        // The target is not on the recorded stack, so every recorded name is
                        // dropped.
                        keys.clear()
                        manager.y(d0_2(manager, null, -1, 1), false)
                    }

                } else {

                    // A null screen drops all recorded names as well.
                    keys.clear()
                    manager.y(d0_2(manager, null, -1, 1), false)
                }
            }
            is NoOpCallback -> navigateBack()
        }
    }

    /**
     * Applies an array of commands.
     *
     * @param commands: Commands to apply.
     */
    fun applyCommands(commands: Array<Callback>) {

        val manager = targetParam as FragmentManager
        manager.D()

        // Copy the names of the back stack entries
        val keys = pendingScreens as ArrayList<String>
        // The names are rebuilt from the manager's back stack on every call, so they match it
        // before the first command runs.
        keys.clear()
        val backStackSize = manager.J()
        for (i in 0 until backStackSize) {
            keys.add(manager.getBackStackEntryAt(i).name)
        }

        // Apply commands
        for (command in commands) {
            try {
                // Commands run in array order, and each one sees the names left by the previous
                // one.
                applyCommand(command)
            } catch (e: RuntimeException) {
                throw e
            }
        }
    }

    /**
     * Navigates to a screen and optionally adds it to the back stack.
     *
     * @param screen: Screen to show.
     * @param addToBackStack: Flag indicating if it is necessary to add the screen to the back stack.
     */
    fun navigateTo(screen: FragmentScreen, addToBackStack: Boolean) {

        // A new fragment is created for every navigation, even when its key matches one already
        // recorded.
        val fragment = screen.createFragment(factory as FragmentFactory)
        val manager = targetParam as FragmentManager
        val transaction = BackStackRecord(manager)
        transaction.p = true

        // This runs before the fragment is placed, so subclasses can configure the transaction
        // first. currentFragment may be null.
        prepareTransaction(
            screen = screen,
            transaction = transaction,
            currentFragment = manager.E(containerId),
            newFragment = fragment
        )

        if (screen.shouldReplace) {
            transaction.e(containerId, fragment, screen.screenKey)
        } else {
            transaction.d(
                containerId,
                fragment,
                screen.screenKey,
                1,
            )
        }

        if (addToBackStack) {
            // The back stack name and the recorded name are both the screen key, which
            // BackToCommand later matches against.
            transaction.c(screen.screenKey)
            (pendingScreens as ArrayList<String>).add(screen.screenKey)
        }

        transaction.i()
    }

    /**
     * Prepares to a transaction for a FragmentScreen navigation.
     *
     * @param screen: Screen to show.
     * @param transaction: Transaction to configure.
     * @param currentFragment: Current fragment in the container.
     * @param newFragment: Fragment for the new screen.
     */
    abstract fun prepareTransaction(
        screen: FragmentScreen,
        transaction: BackStackRecord,
        currentFragment: Fragment?,
        newFragment: Fragment
    )

    /**
     * Navigates from the current screen to the previous one.
     */
    abstract fun navigateBack()

    fun applyForward(command: Forward) {
        val screen = command.screen

        // A screen that is neither an activity screen nor a fragment screen is ignored.
        if (screen is ActivityScreen) {

            val startActivity = host as FragmentActivity
            val intent = screen.createIntent(startActivity)

            // Start activity
            try {
                // If no activity can handle the intent, the exception is swallowed and no
                // navigation happens.
                startActivity.startActivity(intent, screen.extras)
            } catch (iae: ActivityNotFoundException) {
                // No activity can handle the intent
            }
        } else if (screen is FragmentScreen) {
            navigateTo(screen, true)
        }
    }

    /**
     * Checks if there is a next entry.
     */
    fun hasNext(): Boolean {

        // True while advance has loaded a next entry; null marks the end of the iterator.
        return pendingScreens != null
    }

    /**
     * Applies the specified command.
     *
     * @param command: Command to apply.
     */
    fun applyReplace(command: Replace) {

        val activity = host as FragmentActivity
        val keys = pendingScreens as ArrayList<String>
        val screen = command.screen
        if (screen is ActivityScreen) {

            val intent = screen.createIntent(activity)
            // Start activity
            try {
                activity.startActivity(intent, screen.extras)
            } catch (iae: ActivityNotFoundException) {
                // No activity can handle the intent
            }
            // The current activity finishes even when the start failed because no activity handled
            // the intent.
            activity.finish()
        } else if (screen is FragmentScreen) {

            // If names are recorded, the last one is removed and the new screen takes its place on
            // the back stack. With none, the screen is shown without a back stack entry.
            if (keys.isNotEmpty()) {

                (targetParam as FragmentManager).V()
                keys.removeAt(keys.lastIndex)
                navigateTo(screen, true)

            } else {
                navigateTo(screen, false)
            }
        }
    }

    /**
     * Removes the current element.
     */
    fun remove() {

        // Check for concurrent changes.
        val map = host as SnapshotStateMap<Any?, Any?>
        // The count saved at creation or at the last remove must still match, so any other change
        // to the map fails here.
        if (map.f().d != containerId) {
            throw ConcurrentModificationException()
        }
        // With no current entry this throws. That is the case before advance has moved an entry
        // in, or right after a remove.
        val entry = factory as Map.Entry<*, *>? ?: throw IllegalStateException()
        map.remove(entry.key)
        // Clearing the entry makes a second remove without an advance throw.
        factory = null
        // The count is refreshed so that this iterator's own removal is not treated as a
        // concurrent change.
        containerId = map.f().d
    }

    // Activity, or the map being iterated
    val host: Any

    // Fragment manager, or the iterator over the map entries
    val targetParam: Any

    // Container identifier, or the modification count of the map known to the iterator
    var containerId: Int

    // Fragment factory, or the current map entry
    var factory: Any? = null

    // Names of the back stack entries, or the next map entry
    var pendingScreens: Any? = null
}
