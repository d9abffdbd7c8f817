package ru.mibetec.base.ui.trivial

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.github.terrakok.cicerone.Screen
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.R
import ru.mibetec.base.ui.base.BaseFlowDialogFragment
import ru.mibetec.base.ui.base.ScopedStateHolder
import ru.mibetec.base.ui.databinding.TrivialBottomPanelFlowFragmentBinding
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.viewBindingOf

class TrivialBottomPanelFlowFragment :
    BaseFlowDialogFragment<TrivialBottomPanelFlowPresenter>(),
    ScopedStateHolder<() -> Unit>,
    TrivialBottomPanelFlowView {

    // region screen builders

    companion object {
        /**
         * Storage for screen factories of the current fragment.
         * Data is automatically removed when the fragment with corresponding unique id is unregistered.
         */
        val rootScreens = hashMapOf<String, () -> Screen>()

        /**
         * Builds the panel: the root-screen factory goes in rootScreens under uniqueId and
         * onDismissed goes in scoped state, since neither lambda fits in the arguments Bundle.
         */
        fun create(
            createRootScreen: () -> Screen,
            onDismissed: () -> Unit,
            heightMode: HeightMode = HeightMode.WRAP,
            showDragIndicator: Boolean = false,
        ): TrivialBottomPanelFlowFragment {
            val fragment = TrivialBottomPanelFlowFragment()
            // The lazy rootScreen reads this entry back by the same uniqueId, and unregister()
            // removes it.
            rootScreens[fragment.uniqueId] = createRootScreen
            fragment.putState(onDismissed)
            fragment.arguments = Bundle().apply {
                // Stored as Serializable; onCreateView reads it back with a cast to HeightMode.
                putSerializable("heightMode", heightMode)
                putBoolean("showDragIndicator", showDragIndicator)
            }
            return fragment
        }
    }

    private val rootScreen: () -> Screen by lazy {
        // Needs create() to have stored a factory under this uniqueId; a missing entry makes the
        // cast throw.
        rootScreens[uniqueId] as () -> Screen
    }

    override fun getState(): () -> Unit = super.getState()

    override fun putState(stateData: () -> Unit) {
        super.putState(stateData)
    }

    /**
     * Drops this fragment's factory so rootScreens keeps no entries for unregistered fragments.
     */
    override fun unregister() {
        super.unregister()
        rootScreens.remove(uniqueId)
    }

    // endregion

    enum class HeightMode {
        FILL,
        WRAP,
    }

    // region viewBinding

    val binding by viewBindingOf(TrivialBottomPanelFlowFragmentBinding::inflate)

    // endregion

    // region mvp

    val presenter by moxyPresenter { presenterProvider.get() as TrivialBottomPanelFlowPresenter }
    override fun createPresenter(): TrivialBottomPanelFlowPresenter = presenter

    // endregion

    // region fragment args

    private val showDragIndicator by lazy { requireArguments().getBoolean("showDragIndicator") }

    // endregion

    override val containerId: Int get() = R.id.fragment_container

    /**
     * Always consumes back; the dialog closes only after the collapse animation ends.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        return true
    }

    // region lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set by create(); a fragment built without it fails here.
        val heightMode = requireArguments().get("heightMode")!! as HeightMode
        with(binding) {
            // WRAP keeps the layout file's params; FILL clears margins and stretches panel,
            // content and container to full height.
            if (heightMode == HeightMode.FILL) {
                (bottomPanel.layoutParams as FrameLayout.LayoutParams).apply {
                    setMargins(0, 0, 0, 0)
                    height = FrameLayout.LayoutParams.MATCH_PARENT
                    // Reassigning layoutParams applies the edited values to the view.
                    bottomPanel.layoutParams = this
                }
                (bottomPanelContent.layoutParams as FrameLayout.LayoutParams).apply {
                    height = FrameLayout.LayoutParams.MATCH_PARENT
                    bottomPanelContent.layoutParams = this
                }
                (fragmentContainer.layoutParams as LinearLayout.LayoutParams).apply {
                    // The container's parent is a LinearLayout, hence its LayoutParams type;
                    // MATCH_PARENT is -1 in both classes.
                    height = FrameLayout.LayoutParams.MATCH_PARENT
                    fragmentContainer.layoutParams = this
                }
            }
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Expanding 100 ms after onStart, from the collapsed state set in onViewCreated, makes the
        // panel animate open.
        Handler(Looper.getMainLooper()).postDelayed({
            binding.bottomPanel.expand(true)
        }, 100)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            background.setOnClickListener {
                presenter.onClickOutsidePanel()
            }
            // Starts collapsed without animation so the later expand slides the panel up.
            bottomPanel.collapse(false)
            // Only the collapsed and expanded positions remain.
            bottomPanel.middlePositionEnabled = false
            // No hosted fragment or view yet counts as not scrollable.
            bottomPanel.canChildScrollUpCallback = { _, _ ->
                // Tells the panel whether the hosted screen can still scroll up
                childFragmentManager.findFragmentById(containerId)?.view?.canScrollVertically(-1) ?: false
            }
            // Back and outside clicks only start a collapse; the presenter dismisses here, once
            // the collapse animation has ended (the opening expand ends here too).
            bottomPanel.onPositionChangeAnimationEndedCallback = { position ->
                if (position == ru.mibetec.base.ui.bottom_panel.BottomPanel.Position.COLLAPSED) presenter.onViewCollapsed()
            }
            dragIndicator.setVisible(showDragIndicator)
        }
    }

    // endregion

    // region view

    override fun collapse() {
        binding.bottomPanel.collapse(true)
    }

    // endregion
}
