package ru.mibetec.base.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.FragmentTransaction
import app.navigation.BaseNavigator
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Navigator for flow containers. Back handling, dialog screens and transition animations
 * depend on the kind of host fragment.
 *
 * @param activity Activity that is finished when there is nothing left to go back to.
 * @param containerId Container id for placing Fragments on UI.
 * @param fragmentManager FragmentManager is used for replacing Fragments and showing dialog screens.
 */
class FragmentFlowNavigator : AppNavigator {

  /**
   * Kept as the base Fragment type. Every branch below picks its behaviour with an is-check on it,
   * so the constructor used decides the back, dialog and animation handling.
   */
  private val host: Fragment

  constructor(
    host: BaseViewModelFragment<*, *>,
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager
  ) : super(activity, containerId, fragmentManager) {
    this.host = host
  }

  constructor(
    host: BaseFlowFragment<*>,
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager
  ) : super(activity, containerId, fragmentManager) {
    this.host = host
  }

  constructor(
    host: BaseFlowDialogFragment<*>,
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager
  ) : super(activity, containerId, fragmentManager) {
    this.host = host
  }

  /**
   * Applies the app router's (ScreenRouter's) commands in the same container, with this navigator's
   * animations and back rule.
   */
  val screenNavigator: BaseNavigator = object : BaseNavigator(activity, containerId, fragmentManager) {
    override fun prepareTransaction(
      screen: app.navigation.FragmentScreen,
      transaction: FragmentTransaction,
      currentFragment: Fragment?,
      newFragment: Fragment
    ) = setupFragmentTransaction(screen, transaction, currentFragment, newFragment)

    override fun navigateBack() = this@FragmentFlowNavigator.applyCommands(arrayOf(Back()))
  }

  /**
   * While localStackCopy has entries, one popBackStack is paired with dropping its last entry,
   * so both shrink together. With it empty, leaving the flow is handed to the host.
   */
  override fun back() {
      when (host) {
          is BaseFlowDialogFragment<*> -> {
              var pendingScreens = localStackCopy
              if (pendingScreens.isNotEmpty()) {
                  fragmentManager.popBackStack()
                  pendingScreens.removeAt(pendingScreens.lastIndex)
              } else {
                  host.onBackPressed()
              }
          }
          is BaseFlowFragment<*> -> {
              var pendingScreens = localStackCopy
              if (pendingScreens.isNotEmpty()) {
                  fragmentManager.popBackStack()
                  pendingScreens.removeAt(pendingScreens.lastIndex)
              } else {
                  // Order matters: a parent ComponentProvider's router wins over the parent
                  // FragmentManager, and activity.finish runs only when that manager has no back stack
                  // entries.
                  val parent = host.parentFragment
                  if (parent is ComponentProvider) {
                      parent.router.router.exit()
                  } else if (host.parentFragmentManager.backStackEntryCount > 0) {
                      host.parentFragmentManager.popBackStack()
                  } else {
                      activity.finish()
                  }
              }
          }
          else -> {
              // Reached only through the BaseViewModelFragment constructor. Unlike the flow
              // fragment branch, it never pops the parent FragmentManager.
              var pendingScreens = localStackCopy
              if (pendingScreens.isNotEmpty()) {
                  fragmentManager.popBackStack()
                  pendingScreens.removeAt(pendingScreens.lastIndex)
              } else {
                  val parent = host.parentFragment
                  if (parent is ComponentProvider) {
                      parent.router.router.exit()
                  } else {
                      activity.finish()
                  }
              }
          }
      }
  }


    /**
     * A FragmentViewProvider screen is shown as a dialog tagged "dialog" instead of going through
     * super.forward. From a dialog host it is rejected with IllegalArgumentException.
     */
    override fun forward(command: Forward) {
        val screen = command.screen
        when (host) {
            is BaseFlowDialogFragment<*> -> {
                if (screen is FragmentViewProvider) {
                    throw IllegalArgumentException("Please don't show bottom panel from another bottom panel- it doesn't look good")
                } else {
                    super.forward(command)
                }
            }
            else -> {
                if (screen is FragmentViewProvider) {

                    val cont = screen.createView(
                        fragmentFactory
                    )
                    cont.show(fragmentManager, "dialog")
                } else {
                    super.forward(command)
                }
            }
        }

    }

    /**
     * Replacing with a FragmentViewProvider is always rejected, whatever the host kind.
     */
    override fun replace(command: Replace) {
        val screen = command.screen
        if (screen is FragmentViewProvider) {
            throw IllegalArgumentException("Cannot replace with ${FragmentViewProvider::class.simpleName}")
        } else {
            super.replace(command)
        }
    }

    /**
     * Flow and view-model hosts delegate to their own chooseAnimation. Dialog hosts use a fixed
     * rule.
     */
    override fun setupFragmentTransaction(
        screen: FragmentScreen,
        fragmentTransaction: FragmentTransaction,
        fragment: Fragment?,
        nextFragment: Fragment
    ) {
        if (host is BaseViewModelFragment<*,*>) {
            val anim = host.chooseAnimation(fragment, nextFragment)
            fragmentTransaction.setCustomAnimations(anim.enter, anim.exit, anim.popEnter, anim.popExit)
        } else if (host is BaseFlowFragment<*>){
            val anim = host.chooseAnimation(fragment, nextFragment)
            fragmentTransaction.setCustomAnimations(anim.enter, anim.exit, anim.popEnter, anim.popExit)
        } else {
            // fragment is null when the container is empty, so the first screen appears without
            // animation and later ones fade.
            val anim =
                if (fragment == null) ScreenAnimation.NONE else ScreenAnimation.FADE
            fragmentTransaction.setCustomAnimations(anim.enter, anim.exit, anim.popEnter, anim.popExit)
        }
    }
}
