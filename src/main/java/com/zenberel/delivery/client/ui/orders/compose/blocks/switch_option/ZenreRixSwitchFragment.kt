/*
 * Displays one switch block of the order form: a title, an error text, an optional hint button and
 * a toggle. The presenter pushes a whole view model through setViewModel, and user toggles go back
 * to the presenter's onCheckedChanged. The listener is attached in onViewCreated, after the
 * binding has inflated the view that onCreateView returns.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.ZenreRixSwitchFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import app.orders.LazyZenreRixBlock
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.viewBindingOf

class ZenreRixSwitchFragment : LazyZenreRixBlock<ZenreRixBlock.Switch>(),
    SwitchOptionView {

    lateinit var presenterProvider: Provider<ZenreRixSwitchPresenter>

    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBindingOf(ZenreRixSwitchFragmentBinding::inflate)

    override fun setViewModel(model: ZenreRixSwitchViewModel) = with(binding) {

        title.setTextOrHide(model.title)
        error.setTextOrHide(model.error)
        hint.setVisible(model.hint != null)
        // The hint button is shown only when the model has a hint, and a click opens that hint's
        // info dialog on the hosting activity.
        hint.setOnClickListener { model.hint?.openInfoDialog(requireActivity()) }

        // Only touch the switch when the state differs, so the change listener is not triggered needlessly
        if (model.isChecked != binding.toggle.isChecked) {
            // Setting the toggle from code still fires the change listener, so the new value is
            // echoed back to the presenter.
            binding.toggle.isChecked = model.isChecked
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toggle.setOnCheckedChangeListener { _, isChecked ->
                presenter.onCheckedChanged(isChecked)
            }
            // The tag comes from the block type name, so DOOR_TO_DOOR gives switch_door_to_door;
            // composeBlock is cast to ZenreRixBlock.Switch here.
            toggle.tag = "switch_${(composeBlock as ZenreRixBlock.Switch).type.name.lowercase()}"
        }
    }

    companion object
}
