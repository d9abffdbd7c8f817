package ru.mibetec.base.ui.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.O_2
import androidx.fragment.app.a

/**
 * Navigator for flow containers. Back handling, dialog screens and transition animations
 * depend on the kind of host fragment.
 *
 * @param activity Activity that is finished when there is nothing left to go back to.
 * @param containerId Container id for placing Fragments on UI.
 * @param fragmentManager FragmentManager is used for replacing Fragments and showing dialog screens.
 */
class FragmentFlowNavigator : O3.d_2 {

  /**
   * Kept as the base Fragment type. Every branch below picks its behaviour with an is-check on it,
   * so the constructor used decides the back, dialog and animation handling.
   */
  private val host3: Fragment

  constructor(
    host: BaseViewModelFragment<*, *>,
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager
  ) : super(activity, containerId, fragmentManager) {
    host3 = host
  }

  constructor(
    host: BaseFlowFragment<*>,
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager
  ) : super(activity, containerId, fragmentManager) {
    host3 = host
  }

  constructor(
    host: BaseFlowDialogFragment<*>,
    activity: FragmentActivity,
    containerId: Int,
    fragmentManager: FragmentManager
  ) : super(activity, containerId, fragmentManager) {
    host3 = host
  }

  /**
   * While e has entries, one popBackStack on c is paired with dropping e's last entry, so both
   * shrink together. With e empty, leaving the flow is handed to the host.
   */
  override fun f() {
      when (host3) {
          is BaseFlowDialogFragment<*> -> {
              var pendingScreens = e
              if (pendingScreens.isNotEmpty()) {
                  c.popBackStack()
                  pendingScreens.removeAt(pendingScreens.lastIndex)
              } else {
                  host3.onBackPressed()
              }
          }
          is BaseFlowFragment<*> -> {
              var pendingScreens = e
              if (pendingScreens.isNotEmpty()) {
                  c.popBackStack()
                  pendingScreens.removeAt(pendingScreens.lastIndex)
              } else {
                  // Order matters: a parent ComponentProvider's router wins over the parent
                  // FragmentManager, and b.finish runs only when that manager has no back stack
                  // entries.
                  val parent = host3.parentFragment
                  if (parent is ComponentProvider) {
                      parent.router.a.b()
                  } else if (host3.parentFragmentManager.backStackEntryCount > 0) {
                      host3.parentFragmentManager.popBackStack()
                  } else {
                      b.finish()
                  }
              }
          }
          else -> {
              // Reached only through the BaseViewModelFragment constructor. Unlike the flow
              // fragment branch, it never pops the parent FragmentManager.
              var pendingScreens = e
              if (pendingScreens.isNotEmpty()) {
                  c.popBackStack()
                  pendingScreens.removeAt(pendingScreens.lastIndex)
              } else {
                  val parent = host3.parentFragment
                  if (parent is ComponentProvider) {
                      parent.router.a.b()
                  } else {
                      b.finish()
                  }
              }
          }
      }
  }


    /**
     * A FragmentViewProvider screen is shown as a dialog tagged "dialog" instead of going through
     * super.h. From a dialog host it is rejected with IllegalArgumentException.
     */
    override fun h(command: N3.e_2) {
        val screen = command.a
        when (host3) {
            is BaseFlowDialogFragment<*> -> {
                if (screen is FragmentViewProvider) {
                    throw IllegalArgumentException("Please don't show bottom panel from another bottom panel- it doesn't look good")
                } else {
                    super.h(command)
                }
            }
            else -> {
                if (screen is FragmentViewProvider) {

                    val cont = screen.createView(
                        d as O_2
                    )
                    cont.show(c, "dialog")
                } else {
                    super.h(command)
                }
            }
        }

    }

    /**
     * Replacing with a FragmentViewProvider is always rejected, whatever the host kind.
     */
    override fun i(command: N3.f_2) {
        val screen = command.a
        if (screen is FragmentViewProvider) {
            throw IllegalArgumentException("Cannot replace with ${FragmentViewProvider::class.simpleName}")
        } else {
            super.i(command)
        }
    }

    /**
     * Flow and view-model hosts delegate to their own chooseAnimation. Dialog hosts use a fixed
     * rule.
     */
    override fun j(
        screen: O3.g_2,
        fragmentTransaction: a,
        fragment: Fragment?,
        nextFragment: Fragment
    ) {
        if (host3 is BaseViewModelFragment<*,*>) {
            val anim = host3.chooseAnimation(fragment, nextFragment)
            fragmentTransaction.f(anim.enter, anim.exit, anim.popEnter, anim.popExit)
        } else if (host3 is BaseFlowFragment<*>){
            val anim = host3.chooseAnimation(fragment, nextFragment)
            fragmentTransaction.f(anim.enter, anim.exit, anim.popEnter, anim.popExit)
        } else {
            // fragment is null when the container is empty, so the first screen appears without
            // animation and later ones fade.
            val anim =
                if (fragment == null) ScreenAnimation.NONE else ScreenAnimation.FADE
            fragmentTransaction.f(anim.enter, anim.exit, anim.popEnter, anim.popExit)
        }
    }
}
