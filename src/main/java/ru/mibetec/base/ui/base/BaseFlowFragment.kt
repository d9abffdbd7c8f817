package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.nav.ScreenRouter
import com.github.terrakok.cicerone.Cicerone

abstract class BaseFlowFragment<out P : BaseMoxyFlowPresenter<*>> : BasePresenterFragment<P>(),
    ComponentProvider {
    /**
     * Separate cache from the other base classes, keyed by uniqueId from BasePresenterFragment.
     */
    override val router: Cicerone<ScreenRouter> by lazy {
        routerCache.getOrPut(uniqueId) {
            Cicerone.create(ScreenRouter())
        }
    }

    /** This flow's router, handed to its presenter and to the screens inside the flow. */
    val innerRouter: ScreenRouter get() = router.router

    fun findRouter(): ScreenRouter = innerRouter

    fun routerContext(): Cicerone<ScreenRouter> = router

    fun getInnerNavigation(): Cicerone<ScreenRouter> = router

    open fun chooseAnimation(currentFragment: Fragment?, nextFragment: Fragment): ScreenAnimation {
        return if (currentFragment == null) ScreenAnimation.NONE else ScreenAnimation.SLIDE
    }

    companion object {
        @JvmStatic
        val routerCache = HashMap<String, Cicerone<ScreenRouter>>()
    }

    abstract val containerId: Int

    /**
     * The router entry is removed after the base unregister clears any scoped state.
     */
    override fun unregister() {
        super.unregister()
        routerCache.remove(uniqueId)
    }

    private lateinit var navigator: FragmentFlowNavigator

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = FragmentFlowNavigator(
            this,
            requireActivity(),
            containerId,
            childFragmentManager
        )
    }

    /**
     * Always consumes back. A press the child doesn't handle goes to this flow's router.
     */
    override fun onBackPressed(): Boolean {
        val childFragment = childFragmentManager.findFragmentById(containerId)
        val handled = (childFragment as? BackPressHandler)?.onBackPressed()
        if (handled == true) return true
        router.router.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate still receives the original bundle. Only the fragment's own saved-state
        // field is cleared.
        if (!routerCache.containsKey(uniqueId)) {
            if (savedInstanceState != null) {
                // Drop the saved state when this flow's router is no longer cached
                val mSavedFragmentStateField = Fragment::class.java.getDeclaredField("mSavedFragmentState")
                mSavedFragmentStateField.isAccessible = true
                mSavedFragmentStateField.set(this, null)
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        router.getNavigatorHolder().removeNavigator()
        innerRouter.queue.setNavigator(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        router.getNavigatorHolder().setNavigator(navigator)
        innerRouter.queue.setNavigator(navigator.screenNavigator)
    }
}
