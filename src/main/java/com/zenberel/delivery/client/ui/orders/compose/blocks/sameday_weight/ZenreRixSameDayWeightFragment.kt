/*
 * Renders the same-day weight block and forwards user actions to a presenter obtained through Moxy
 * from an injected provider. Tapping the weight field calls the presenter's
 * onWeightDropdownClicked. displayWeightSelection shows a bottom panel, and the chosen index goes
 * back to the presenter through onWeightSelected. displayViewModel applies the weight, error and
 * vehicle fields each time it is called.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.ui.auto_update.BottomPanelSelectionDialog
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import app.orders.LazyZenreRixBlock
import databinding.ComposeOrderSameDayWeightFragmentBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.utils.SelectionItem
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBindingOf

class ZenreRixSameDayWeightFragment :
    LazyZenreRixBlock<ZenreRixBlock.SameDayWeight>(),
    ZenreRixSameDayWeightMvpView {
    companion object

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixSameDayWeightPresenter>

    /**
     * presenterProvider is read only inside this lambda, so injection must happen before the
     * presenter is first used, or the lateinit access throws.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private val binding: ComposeOrderSameDayWeightFragmentBinding by viewBindingOf(ComposeOrderSameDayWeightFragmentBinding::inflate)

    private var layoutTransitionPending = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        binding.weightView.setOnClickListener { presenter.onWeightDropdownClicked() }
        binding.weightView.tag = "weight"
    }

    override fun displayViewModel(viewModel: ZenreRixSameDayWeightViewModel) {
        binding.weightView.text = viewModel.totalWeight
        binding.weightErrorView.setTextOrHide(viewModel.weightError)

        // A null or blank name hides the vehicle row with INVISIBLE, which keeps its space. A null
        // icon leaves whatever image was set earlier.
        if (viewModel.vehicleTypeName.isNullOrBlank()) {
            binding.vehicleTypeLayout.visibility = View.INVISIBLE
        } else {
            binding.vehicleTypeLayout.visibility = View.VISIBLE
            binding.vehicleTypeNameView.text = viewModel.vehicleTypeName
            viewModel.vehicleIcon?.let { binding.vehicleTypeIconView.setImageResource(it) }
        }

        // The transition is attached only after the first model is applied, so the initial fill-in
        // is not animated but later visibility changes are.
        if (layoutTransitionPending) {
            layoutTransitionPending = false
            binding.container.layoutTransition = LayoutTransition()
        }
    }

    override fun displayWeightSelection(
        title: String,
        items: List<SelectionItem>,
    ) {
        // A new panel is built on each call, and the chosen item's position goes straight to the
        // presenter.
        BottomPanelSelectionDialog(requireContext(), title, items) { index -> presenter.onWeightSelected(index) }.show()
    }
}
