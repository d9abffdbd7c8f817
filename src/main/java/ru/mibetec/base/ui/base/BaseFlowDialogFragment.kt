package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.github.terrakok.cicerone.Cicerone
import app.nav.ScreenRouter
import com.zenberel.delivery.client.R
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import moxy.MvpAppCompatDialogFragment
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowPresenter
import java.util.UUID
import javax.inject.Provider

abstract class BaseFlowDialogFragment<out P:BaseMoxyFlowPresenter<*>> : MvpAppCompatDialogFragment(),
    HasAndroidInjector,
    BackPressHandler,
    ComponentProvider {
    var component: AndroidInjector<Any>? = null
    lateinit var presenterProvider: Provider<*>
    abstract fun createPresenter(): TrivialBottomPanelFlowPresenter

    /**
     * One router per uniqueId in a static cache, so a recreated instance carrying the same id gets
     * the same router back.
     */
    override val router: Cicerone<ScreenRouter> by lazy {
        routerCache.getOrPut(uniqueId) {
            val screenRouter =
                ScreenRouter()

            Cicerone.create(screenRouter)
        }
    }

    /**
     * The id lives in the arguments so it survives recreation. On first access it is generated and
     * written back when absent.
     */
    val uniqueId: String by lazy {
        val args = arguments
        args?.getString("UNIQUE_FRAGMENT_ID") ?: run {
            val genId = UUID.randomUUID().toString()
            val args = arguments ?: Bundle()
            args.putString("UNIQUE_FRAGMENT_ID", genId)
            arguments = args
            genId
        }
    }

    /**
     * Shared by all dialog flows in the process. Entries leave only through unregister.
     */
    companion object {
        @JvmStatic
        val routerCache = HashMap<String, Cicerone<ScreenRouter>>()
    }

    abstract val containerId: Int

    private lateinit var navigator: FragmentFlowNavigator

    override fun androidInjector(): AndroidInjector<Any>? {
        return component
    }

    /**
     * Without this, replacing the arguments would lose the id and detach the fragment from its
     * cached router.
     */
    override fun setArguments(args: Bundle?) {
        if (args != null && !args.containsKey("UNIQUE_FRAGMENT_ID")) {
            arguments?.getString("UNIQUE_FRAGMENT_ID")?.let { args.putString("UNIQUE_FRAGMENT_ID", it) }
        }
        super.setArguments(args)
    }

    override fun getTheme(): Int = R.style.Theme_Client_Dialog

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        navigator =
            FragmentFlowNavigator(
                this,
                requireActivity(),
                containerId,
                childFragmentManager
            )
    }

    /**
     * Always returns true: if the child doesn't consume back, the router handles it.
     */
    override fun onBackPressed(): Boolean {
        val childFragment = childFragmentManager.findFragmentById(containerId)
        val handled = (childFragment as? BackPressHandler)?.onBackPressed()
        if (handled == true) return true

        router.router.exit()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Skip restoring saved state when no routers are cached
        if (routerCache.isEmpty() && savedInstanceState != null) {
            super.onCreate(null)
        } else {
            super.onCreate(savedInstanceState)
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // A finishing activity won't come back, so state and router are dropped at once.
        if (requireActivity().isFinishing) {
            unregister()
            return
        }

        // With saved state the fragment may be restored, so the cached router is kept.
        if (isStateSaved) {
            return
        } else {
            // Removal of any ancestor counts as removal of this fragment.
            var isRemoving = isRemoving
            var parent = parentFragment
            while (!isRemoving && parent != null) {
                isRemoving = parent.isRemoving
                parent = parent.parentFragment
            }

            if (isRemoving) { // simple logic to check fragment is dying
                unregister()
            }
        }
    }

    override fun onPause() {
        // Cleared before super.onPause, mirroring onResume where the navigator is passed in after
        // super.onResume.
        router.getNavigatorHolder().removeNavigator()
        router.router.queue.setNavigator(null)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        router.getNavigatorHolder().setNavigator(navigator)
        router.router.queue.setNavigator(navigator.screenNavigator)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to full width and height.
        dialog!!.window!!.setLayout(MATCH_PARENT, MATCH_PARENT)

        dialog!!.setOnKeyListener(FlowDialogBackKeyListener(this))
    }

    open fun unregister() {
        if (this is ScopedStateHolder<*>) {
            clearState()
        }
        routerCache.remove(uniqueId)
    }

}
