/*
 * Moxy-backed dialog-like screen for editing one config override. The presenter comes from
 * presenterProvider and drives the view through the OverrideValueView callbacks. Each apply method
 * replaces the field list with a single item for a string or boolean value, or shows the type name
 * when the type is unsupported. The two buttons forward apply and reset to the presenter.
 * setRefreshNeeded posts a fragment result so the owning screen can reload.
 */
package com.zenberel.delivery.client.ui.test_utils.override_configs

import ad.LogMessage
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.overrideconfig.OverrideConfigDualTextItem
import app.overrideconfig.OverrideConfigTextItem
import com.zenberel.delivery.client.databinding.FragmentOverrideConfigValueBinding
import com.zenberel.delivery.client.ui.orders.compose.confirmation.ZenreRixConfirmationAdapter
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.ViewUtils
import ru.mibetec.base.utils.viewBindingOf

class OverrideValueFragment : BasePresenterFragment<OverrideValuePresenter>(), OverrideValueView {

    companion object {
    }

    private val binding by viewBindingOf(FragmentOverrideConfigValueBinding::inflate)

    override val presenter: OverrideValuePresenter by moxyPresenter { presenterProvider.get() as OverrideValuePresenter }

    /**
     * The creating fragment sets these before commit. They are plain fields and are not saved in a
     * bundle, so a recreated instance starts with null.
     */
    var key: String? = null
    var value: Any? = null
    var valueType: Class<*>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.firstButton.setOnClickListener {
            presenter.onApplyClicked()
        }
        binding.secondButton.setOnClickListener {
            presenter.onResetClicked()
        }
    }

    override fun applyStringMode(fieldKey: String, fieldValue: String) {
        // OverrideValueCallback receives the field key and a mode number: 0 for this text item and
        // 1 for the boolean item below.
        binding.fields.adapter = ZenreRixConfirmationAdapter(listOf(OverrideConfigDualTextItem(LogMessage(fieldKey, 8), LogMessage(fieldValue, 8), OverrideValueCallback(this, fieldKey, 0))))
    }

    override fun applyBooleanMode(fieldKey: String, value: Boolean) {
        binding.fields.adapter = ZenreRixConfirmationAdapter(listOf(OverrideConfigTextItem(LogMessage(fieldKey, 8), SetupResponseFunction(value, 0), OverrideValueCallback(this, fieldKey, 1))))
    }

    override fun applyTypeIsNotSupported(typeName: String) {
        // The field list is hidden and the type name is shown in its place.
        ViewUtils.hide(binding.fields)
        binding.typeIsNotSupported.text = typeName
        ViewUtils.show(binding.typeIsNotSupported)
    }

    override fun setRefreshNeeded() {
        // The flag is posted under the OverrideValueResult key through the parent fragment's
        // parentFragmentManager. Without a parent fragment, nothing is sent.
        parentFragment?.parentFragmentManager?.setFragmentResult("OverrideValueResult", bundleOf(Pair("OverrideValueResult", true)))
    }
}
