/*
 * A block of the order-composing screen that shows the chosen vehicle type, a card for each
 * vehicle subtype and the cargo weight, either as a field tapped to open a list or as a typed
 * number. Taps and typed values go to a moxy presenter. The presenter answers through
 * displayViewModel, which rebuilds the subtype cards and switches the weight mode on every call.
 * It also answers through the two display…Selection methods, which open a bottom panel.
 * presenterProvider has to be set before the presenter is first read.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.TextWatcher
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.orders.LazyZenreRixBlock
import com.zenberel.delivery.client.R
import app.binding.ZenreRixTransportAndWeightFragmentBinding
import app.binding.ListStateBinding
import com.zenberel.delivery.client.ui.auto_update.BottomPanelSelectionDialog
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.utils.LeadingZeroTextWatcher
import kotlin.jvm.internal.Ref
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.utils.SelectionItem
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.getDrawable
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBinding

class ZenreRixTransportAndWeightFragment :
    LazyZenreRixBlock<ZenreRixBlock.TransportAndWeight>(),
    TransportAndWeightView {
    /**
     * The moxyPresenter factory calls get() on this, so reading presenter before this is assigned
     * throws the lateinit exception.
     */
    lateinit var presenterProvider: Provider<ZenreRixTransportAndWeightPresenter>
    val presenter by moxyPresenter { presenterProvider.get() }
    private val binding by viewBinding(ZenreRixTransportAndWeightFragmentBinding::inflate)
    /**
     * This stays true until the end of the first displayViewModel call. The transition is added
     * only after that call's changes, so only later visibility and child changes animate.
     */
    private var layoutTransitionPending: Boolean = true
    /**
     * This is kept as one instance so that each custom-weight displayViewModel call attaches the
     * same listener. Non-numeric or empty text is ignored.
     */
    private val weightFocusListener =
        // Leaving the field with a number in it reports the finished input.
        View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) binding.weightEditText.text.toString().toIntOrNull()?.let { presenter.onCustomWeightFinishedInput(it) }
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.vehicleTypeView.setOnClickListener {
            presenter.onTransportTypeDropdownClicked()
        }
        val weightEditText: TextView = binding.weightEditText
        // This is the last accepted weight text. It starts empty and is shared with
        // LeadingZeroTextWatcher.
        val previousText = Ref.ObjectRef<String?>()
        previousText.element = ""
        val currentText = { weightEditText.text.toString() }
        // The length limit keeps at most 10 characters. Accepted text is remembered, and longer
        // text is replaced by the last accepted value. For example, typing an 11th digit after
        // "1234567890" restores "1234567890". The TextWatcher argument is ignored.
        val limitLength = { _: TextWatcher ->
            val text = currentText()
            if (text.length > 10) {
                // The restored text is never longer than 10 characters, so a repeated check takes
                // the else branch.
                weightEditText.text = previousText.element
            } else {
                previousText.element = text
            }
        }
        weightEditText.addTextChangedListener(LeadingZeroTextWatcher(previousText, limitLength))
        binding.weightView.setOnClickListener {
            presenter.onWeightDropdownClicked()
        }

        // These fixed string tags, together with the per-subtype tags set in displayViewModel, let
        // each control be found by tag.
        binding.vehicleTypeView.tag = "vehicleType"
        binding.weightView.tag = "weight"
        binding.weightEditText.tag = "customWeight"
    }

    /**
     * The whole block is redrawn from the view model on each call, so it has to be safe to call
     * repeatedly with the same or new state.
     */
    override fun displayViewModel(viewModel: ZenreRixTransportAndWeightViewModel) {
        binding.vehicleTypeView.text = viewModel.vehicleTypeName
        binding.weightView.text = viewModel.totalWeight
        binding.descriptionView.setTextOrHide(viewModel.description)

        // Vehicle subtypes
        val subtypes = viewModel.subtypes

        // Old cards are cleared first. Without this, every call would append a second set of
        // subtype cards.
        binding.subtypesContainer.removeAllViews()
        viewModel.subtypes.forEachIndexed { index, vehicleSubtypeViewModel ->
            val subtypeBinding =
                ListStateBinding.inflate(layoutInflater, binding.subtypesContainer, false)

            // A null icon becomes resource id 0 here rather than skipping the getDrawable call.
            val iconRes = vehicleSubtypeViewModel.icon?.iconRes() ?: 0
            subtypeBinding.iconView.setImageDrawable(getDrawable(iconRes))
            subtypeBinding.nameView.text = vehicleSubtypeViewModel.name
            subtypeBinding.weightView.text = vehicleSubtypeViewModel.weight
            subtypeBinding.sizeView.text = vehicleSubtypeViewModel.dimensions
            subtypeBinding.root.background = getDrawable(R.drawable.bg_transport_type_compose_order)
            subtypeBinding.root.isSelected = vehicleSubtypeViewModel.isSelected
            subtypeBinding.root.setOnClickListener {
                // The click reports the subtype's vehicleId, not its position in the list.
                presenter.onTransportSubtypeClicked(vehicleSubtypeViewModel.vehicleId)
            }
            // Only the outer cards get a 16dp edge margin. With three subtypes, index 0 gets the
            // left margin, index 2 gets the right margin and index 1 gets neither. A single
            // subtype gets both.
            if (index == 0) {
                // The card was inflated against subtypesContainer with attachToRoot false, so its
                // layoutParams come from that container and are cast to MarginLayoutParams.
                val marginLayoutParams =
                    subtypeBinding.root.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.leftMargin = dpToPx(16)
                subtypeBinding.root.layoutParams = marginLayoutParams
            }
            if (index == subtypes.count() - 1) {
                val marginLayoutParams =
                    subtypeBinding.root.layoutParams as ViewGroup.MarginLayoutParams
                marginLayoutParams.rightMargin = dpToPx(16)
                subtypeBinding.root.layoutParams = marginLayoutParams
            }

            subtypeBinding.root.tag = "vehicleSubtype_${vehicleSubtypeViewModel.vehicleId}"

            binding.subtypesContainer.addView(subtypeBinding.root)
        }

        // Weight
        if (viewModel.isCustomWeight) {
            // In custom mode the list field is made invisible rather than gone, so it keeps its
            // space in the layout while the edit field shows.
            binding.weightView.isInvisible = true
            binding.weightEditText.isVisible = true
            if (viewModel.weightError == null) {
                binding.weightErrorView.isGone = true
            } else {
                binding.weightErrorView.isVisible = true
                binding.weightErrorView.text = viewModel.weightError
            }
            // Text is written only when it differs. This way, echoing the user's own typed value
            // back does not call setText again.
            if (binding.weightEditText.text.toString() != viewModel.totalWeight) {
                binding.weightEditText.setText(viewModel.totalWeight, TextView.BufferType.NORMAL)
            }
            // Empty or non-numeric text is reported as null.
            binding.weightEditText.onTextChangedByUser = { text ->
                presenter.onCustomWeightChanged(text.toIntOrNull())
            }
            binding.weightEditText.onFocusChangeListener = weightFocusListener
        } else {
            binding.weightView.isVisible = true
            binding.weightEditText.isInvisible = true
            binding.weightErrorView.isGone = true
            binding.weightView.text = viewModel.totalWeight
            // Tapped-list mode replaces the hooks with a no-op text handler and a fresh
            // FocusChangeListener. The custom-weight callbacks set in the other branch then stop
            // reporting to the presenter.
            binding.weightEditText.onTextChangedByUser = { }
            binding.weightEditText.onFocusChangeListener = FocusChangeListener()
        }
        if (layoutTransitionPending) {
            layoutTransitionPending = false
            binding.contentContainer.layoutTransition = LayoutTransition()
        }
    }

    /**
     * PICKUP and PORTER share the same truck drawable. The when lists all four icons with no else.
     */
    private fun ZenreRixVehicleSubtypeViewModel.Icon.iconRes(): Int =
        when (this) {
            ZenreRixVehicleSubtypeViewModel.Icon.MINIVAN -> R.drawable.ic_icon_car_transport_16
            ZenreRixVehicleSubtypeViewModel.Icon.PICKUP -> R.drawable.ic_icon_truck_transport_16
            ZenreRixVehicleSubtypeViewModel.Icon.PORTER -> R.drawable.ic_icon_truck_transport_16
            ZenreRixVehicleSubtypeViewModel.Icon.VAN -> R.drawable.ic_vehicle_tag_van
        }

    override fun displayTransportTypeSelection(
        title: String,
        items: List<SelectionItem>,
    ) {
        // Each call opens a new panel, and the chosen item's position goes to the presenter.
        BottomPanelSelectionDialog(
            requireContext(),
            title,
            items,
            SelectionListener(this, 1),
        )
            .show()
    }

    /**
     * This is built like the transport-type panel, but passes 0 instead of 1 as the second
     * SelectionListener argument.
     */
    override fun displayWeightSelection(
        title: String,
        items: List<SelectionItem>,
    ) {
        BottomPanelSelectionDialog(
            requireContext(),
            title,
            items,
            SelectionListener(this, 0),
        )
            .show()
    }

    companion object
}
