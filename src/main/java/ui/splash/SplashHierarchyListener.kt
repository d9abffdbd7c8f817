/*
 * Listens for hierarchy changes in one of two modes chosen by the constructor. For a
 * CoordinatorLayout it relays child additions and removals to that layout's p, calling q(2) before
 * relaying a removal. For a SplashActivity it waits until a SplashScreenView is added, then
 * detaches the decor view's hierarchy listener so the check runs once.
 */
package ui.splash

import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.window.SplashScreenView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.zenberel.delivery.client.ui.splash.SplashActivity

/**
 * Mode 0 forwards hierarchy changes of a [CoordinatorLayout] to its own listener,
 * mode 1 waits for the splash screen view of a [SplashActivity].
 */
class SplashHierarchyListener : android.view.ViewGroup.OnHierarchyChangeListener {
    @JvmField
    val mode: Int

    @JvmField
    val target: KeyEvent.Callback

    /**
     * The splash screen argument is not stored; only the activity is kept as target.
     */
    constructor(splashScreen: androidx.core.splashscreen.a, splashActivity: SplashActivity) {
        mode = 1
        target = splashActivity
    }

    constructor(coordinatorLayout: CoordinatorLayout) {
        mode = 0
        target = coordinatorLayout
    }

    private fun ignoreChild(parent: View?, child: View?) {}

    override fun onChildViewAdded(
        parent: View?,
        child: View?
    ) {
        // target is cast according to mode, so it must hold the type that the matching constructor
        // stored.
        when (mode) {
            0 -> {
                val listener = (target as CoordinatorLayout).p
                listener?.onChildViewAdded(parent, child)
            }

            else -> if (child is SplashScreenView) {
                val windowInsets = WindowInsets.Builder().build()
                val rect = Rect(
                    Int.MIN_VALUE, Int.MIN_VALUE,
                    Int.MAX_VALUE, Int.MAX_VALUE
                )
                if (windowInsets === child.rootView.computeSystemWindowInsets(windowInsets, rect)) {
                    rect.isEmpty
                }
                // Clear any existing hierarchy change listener, splash has finished.
                ((target as SplashActivity).window.decorView as ViewGroup)
                    .setOnHierarchyChangeListener(null)
            }
        }
    }

    override fun onChildViewRemoved(
        parent: View?,
        child: View?
    ) {
        // Removals are ignored in mode 1.
        when (mode) {
            0 -> {
                val coordinatorLayout = target as CoordinatorLayout
                coordinatorLayout.q(2)
                val listener = coordinatorLayout.p
                listener?.onChildViewRemoved(parent, child)
            }

            else -> {}
        }
    }
}
