/*
 * Hosts one fragment container and implements FragmentNavigator on top of ToolbarActivity.
 * showFragment swaps the container's current fragment for a new one in a back-stack transaction.
 * replaceRoot swaps it without a back-stack entry. onBackPressed lets the visible fragment consume
 * back before the activity does. Subclasses supply the container id through getContainerId.
 */
package app.core.context

import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.ui.FragmentAnimation
import ru.mibetec.base.ui.base.BackPressHandler
import ru.mibetec.base.ui.base.FragmentNavigator
import ru.mibetec.base.ui.base.ScreenAnimation

abstract class BaseFragmentActivity : ToolbarActivity(), FragmentNavigator {
    abstract fun getContainerId(): Int

    override fun onBackPressed() {
        // This is null when the container is empty or its fragment is not a BackPressHandler; in
        // both cases, and when the handler returns false, the default back handling runs.
        val top = supportFragmentManager.findFragmentById(getContainerId()) as? BackPressHandler
        if (top?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    /**
     * Показывает новый фрагмент по текущей иерархии.
     *
     * @param fragment новый фрагмент
     * @param tag      тэг новго фрагмента
     */
    final override fun showFragment(fragment: Fragment, tag: String?, animation: ScreenAnimation) {
        supportFragmentManager.beginTransaction().apply {
            setCustomAnimations(
                animation.enter,
                animation.exit,
                animation.popEnter,
                animation.popExit
            )
            // The old fragment is removed inside the same transaction, so popping this back-stack
            // entry restores it with the pop animations.
            supportFragmentManager.findFragmentById(getContainerId())?.let {
                remove(it)
            }
            add(
                getContainerId(),
                fragment,
                tag
            )
            addToBackStack(tag)
            commit()
        }
    }

    fun replaceRoot(newRoot: Fragment, animation: FragmentAnimation = FragmentAnimation.SLIDE) =
        replaceRoot(this, newRoot, animation)

    companion object {

        @JvmStatic
        fun replaceRoot(
                activity: BaseFragmentActivity,
                newRoot: Fragment,
                animation: FragmentAnimation = FragmentAnimation.SLIDE
        ) {
            val transaction = activity.supportFragmentManager.beginTransaction()
            transaction.setCustomAnimations(
                animation.enter,
                animation.exit,
                animation.popEnter,
                animation.popExit
            )
            transaction.replace(activity.getContainerId(), newRoot)
            // There is no addToBackStack here, so back cannot return to the fragment that was
            // replaced.
            transaction.commit()
        }
    }
}
