/*
 * Shows the route optimization row, with a switch, a title and a subtitle, and a progress dialog
 * hosted as a child fragment. Switch clicks go to the presenter. The presenter drives the row and
 * the dialog through the view methods below. Every dialog operation finds the dialog by the same
 * tag in the child fragment manager, so showing it, updating its state and dismissing it all reach
 * the one instance, even one restored after recreation. onAttachFragment gives any attached dialog
 * a callback to this fragment.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.orders.LazyZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import databinding.ComposeOrderRouteOptimizationFragmentBinding
import app.callbacks.TargetCallback
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.base.utils.visible

class ZenreRixRouteOptimizationFragment : LazyZenreRixBlock<ZenreRixBlock.RouteOptimization>(), ZenreRixRouteOptimizationView {

    companion object {
        /**
         * Stored as the switch's tag in onViewCreated.
         */
        const val SCREEN_NAME = "optimizeRoute"

        fun createInstance(): ZenreRixRouteOptimizationFragment = ZenreRixRouteOptimizationFragment()
    }

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixRouteOptimizationPresenter>
    /**
     * moxyPresenter keeps this presenter across view recreation, so the provider is asked once,
     * when it is first created.
     */
    val presenter by moxyPresenter {
        presenterProvider.get()
    }
    /**
     * onCreateView returns this binding's root, so the layout comes from this property rather than
     * from the passed inflater.
     */
    private val binding by viewBindingOf(ComposeOrderRouteOptimizationFragmentBinding::inflate)
    /**
     * The single key that both displayOptimizationDialog and findProgressDialog use. If the two
     * uses differ, the lookup never finds the shown dialog.
     */
    private val dialogTag = "OptimizationDialog"

    /**
     * Runs for every attached child, including a dialog the child manager restores after
     * recreation, whose holder of this fragment would otherwise be unset.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is OptimizeRouteProgressDialogFragment) {
            // Points the dialog's ownerCallback back at this fragment.
            childFragment.ownerCallback = TargetCallback(
                this, 0
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses a click listener rather than a checked-change listener, so only user taps reach the
        // presenter. The presenter then decides the real state and writes it back through
        // displayRouteOptimizationState.
        binding.routeOptimizationSwitch.setOnClickListener {
            presenter.onOptimizationCheckboxClicked()
        }
        binding.routeOptimizationSwitch.tag = SCREEN_NAME
    }

    private fun findProgressDialog(): OptimizeRouteProgressDialogFragment? {
        return childFragmentManager.findFragmentByTag(dialogTag) as? OptimizeRouteProgressDialogFragment
    }

    override fun displayRouteOptimizationState(
        title: String,
        subtitle: String,
        isOptimizationEnabled: Boolean
    ) {
        // Writes the checked state only when it differs from the requested one, leaving the switch
        // untouched when it already matches.
        if (binding.routeOptimizationSwitch.isChecked != isOptimizationEnabled) {
            binding.routeOptimizationSwitch.isChecked = isOptimizationEnabled
        }
        binding.routeOptimizationTitle.text = title
        binding.routeOptimizationSubtitle.text = subtitle
    }

    override fun setOptimizationToggleEnabled(isEnabled: Boolean) {
        // The logic is inverted: toggleIframe is shown only while the toggle is unavailable. For
        // example, isEnabled = false makes it VISIBLE.
        binding.toggleIframe.visibility = if (isEnabled) View.GONE else View.VISIBLE
    }

    override fun hideBottomPadding() {
        binding.bottomPadding.gone()
    }

    override fun showBottomPadding() {
        binding.bottomPadding.visible()
    }

    override fun displayOptimizationDialog() {
        // Returns early when a dialog under the tag already exists, for example one restored after
        // recreation or shown by an earlier call, so no second dialog is stacked.
        if (findProgressDialog() != null) return
        OptimizeRouteProgressDialogFragment().show(childFragmentManager, dialogTag)
    }

    override fun hideOptimizationDialog() {
        // Does nothing when no dialog is found.
        findProgressDialog()?.dismiss()
    }

    override fun displayOptimizationDialogState(state: RouteOptimizationState) {
        findProgressDialog()?.showState(state)
    }
}
