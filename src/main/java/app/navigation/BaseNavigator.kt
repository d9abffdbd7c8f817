package app.navigation

import android.content.ActivityNotFoundException
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.nav.BackToCommand
import app.nav.Callback
import app.nav.Forward
import app.nav.NoOpCallback
import app.nav.Replace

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

        val fragmentFactory = fragmentManager.fragmentFactory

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
     * Applies the specified command.
     *
     * @param command: Command to apply.
     */
    fun applyCommand(command: Callback) {

        val manager = targetParam as FragmentManager
        val keys = pendingScreens as ArrayList<String>
        when (command) {
            is Forward -> applyForward(command)
            is Replace -> applyReplace(command)
            is BackToCommand -> {
                val screen = command.screen
                if (screen != null) {

                    // Find the index of the screen with the same key
                    val key = screen.name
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

                        // Everything after the matched name. For example, keys [A, B, C]
                        // and key B give [C].
                        val target = keys.subList(index + 1, keys.size)
                        manager.popBackStack(key, 0)
                        // Clearing the sublist view removes the same names from keys, leaving [A, B]
                        // in the example above.
                        target.clear()

                    } else {

                        // The target is not on the recorded stack, so every recorded name is
                        // dropped.
                        keys.clear()
                        manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                    }

                } else {

                    // A null screen drops all recorded names as well.
                    keys.clear()
                    manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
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
        manager.executePendingTransactions()

        // Copy the names of the back stack entries
        val keys = pendingScreens as ArrayList<String>
        // The names are rebuilt from the manager's back stack on every call, so they match it
        // before the first command runs.
        keys.clear()
        val backStackSize = manager.backStackEntryCount
        for (i in 0 until backStackSize) {
            keys.add(manager.getBackStackEntryAt(i).name!!)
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
        val transaction = manager.beginTransaction()
        transaction.setReorderingAllowed(true)

        // This runs before the fragment is placed, so subclasses can configure the transaction
        // first. currentFragment may be null.
        prepareTransaction(
            screen = screen,
            transaction = transaction,
            currentFragment = manager.findFragmentById(containerId),
            newFragment = fragment
        )

        if (screen.shouldReplace) {
            transaction.replace(containerId, fragment, screen.screenKey)
        } else {
            transaction.add(containerId, fragment, screen.screenKey)
        }

        if (addToBackStack) {
            // The back stack name and the recorded name are both the screen key, which
            // BackToCommand later matches against.
            transaction.addToBackStack(screen.screenKey)
            (pendingScreens as ArrayList<String>).add(screen.screenKey)
        }

        transaction.commit()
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
        transaction: FragmentTransaction,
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

                (targetParam as FragmentManager).popBackStack()
                keys.removeAt(keys.lastIndex)
                navigateTo(screen, true)

            } else {
                navigateTo(screen, false)
            }
        }
    }

    // Activity
    val host: Any

    // Fragment manager
    val targetParam: Any

    // Container identifier
    var containerId: Int

    // Fragment factory
    var factory: Any? = null

    // Names of the back stack entries
    var pendingScreens: Any? = null
}
