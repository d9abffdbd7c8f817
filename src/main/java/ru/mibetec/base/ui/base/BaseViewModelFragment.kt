package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Cicerone
import app.nav.ScreenRouter
import com.talledor.base.mvvm.MviViewModel

/**
 * @param VM Тип view model
 */
abstract class BaseViewModelFragment<VM: MviViewModel<*, *>, E> : BaseMvvmFragment<VM, E>(),
    ComponentProvider{
    /**
     * Keyed by getUniqueScreenId, in a cache separate from the other base classes.
     */
    override val router: Cicerone<ScreenRouter> by lazy {
        routerCache.getOrPut(getUniqueScreenId()) {
            Cicerone.create(ScreenRouter())
        }
    }
    lateinit var navigator: FragmentFlowNavigator

    abstract val containerId: Int

    open fun chooseAnimation(currentFragment: Fragment?, nextFragment: Fragment): ScreenAnimation {
        return if (currentFragment == null) ScreenAnimation.NONE else ScreenAnimation.SLIDE
    }

    /**
     * The check and the clearing happen before super.onCreate, so the base class sees the cleared
     * field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        if (!routerCache.containsKey(getUniqueScreenId())) {
            if (savedInstanceState != null) {
                // Drop the saved state when this flow's router is no longer cached
                val mSavedFragmentStateField = Fragment::class.java.getDeclaredField("mSavedFragmentState")
                mSavedFragmentStateField.isAccessible = true
                mSavedFragmentStateField.set(this, null)
            }
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * The router entry leaves the cache only when the screen is disposed.
     */
    override fun disposeScreen() {
        super.disposeScreen()
        routerCache.remove(getUniqueScreenId())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Rebuilt on every attach, with childFragmentManager holding this screen's fragments.
        navigator = FragmentFlowNavigator(this, requireActivity(), containerId, childFragmentManager)
    }

    override fun onPause() {
        router.getNavigatorHolder().removeNavigator()
        router.router.queue.setNavigator(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        router.getNavigatorHolder().setNavigator(navigator)
        router.router.queue.setNavigator(navigator.screenNavigator)
    }

    /**
     * Always returns true. An unhandled press goes to this screen's router.
     */
    override fun onBackPressed(): Boolean {
        val childFragment = childFragmentManager.findFragmentById(containerId)
        val handled = (childFragment as? BackPressHandler)?.onBackPressed()
        if (handled == true) return true
        router.router.exit()
        return true
    }

    companion object {
        @JvmStatic
        val routerCache = HashMap<String, Cicerone<ScreenRouter>>()
    }
}
