/*
 * Shows the loader-count block as a row of option buttons with a hint line, drawn only from what
 * ZenreRixLoadersPresenter pushes through the view interface. Taps go back to the presenter as the
 * button's list position. The presenter is built by moxyPresenter from the injected provider, so
 * injection must be done before it is first touched.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.loaders

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.ZenreRixLoadersFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.orders.LazyZenreRixBlock
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.viewBindingOf
import widgets.OptionTextView

class ZenreRixLoadersFragment : LazyZenreRixBlock<ZenreRixBlock.LoadersCount>(), ZenreRixLoadersView {

    @Inject
    lateinit var presenterFactory: Provider<ZenreRixLoadersPresenter>

    private val binding by viewBindingOf(ZenreRixLoadersFragmentBinding::inflate)

    private val presenter: ZenreRixLoadersPresenter by moxyPresenter { presenterFactory.get() }

    /**
     * Rebuilds every button on each call, so a refresh replaces the row instead of appending to
     * it; an empty list leaves the row empty.
     */
    override fun setLoadersCountOptions(options: List<LoaderCountOption>) {
        binding.container.removeAllViews()
        // Zero width with weight 1 gives each button an equal share of the container.
        options.forEachIndexed { index, option ->
            val params = LinearLayout.LayoutParams(
                0,
                dpToPxFromFragment(40),
                1f,
            )
            val button = OptionTextView(requireContext(), null)
            button.gravity = Gravity.CENTER
            button.isEnabled = option.enabled
            button.isSelected = option.selected
            button.text = option.text
            button.setBackgroundResource(R.drawable.ripple_button_round_corners_3dp_with_borders_light_red)
            // The index equals the loader count because the presenter builds options in count
            // order from 0, so tapping the third button selects 2 loaders.
            button.setOnClickListener { presenter.onOptionSelected(index) }
            button.setTextAppearance(R.style.TextAppearance_Client_TextMedium16_AlwaysDark)
            binding.container.addView(button, params)
        }
    }

    override fun setLoadersHint(text: String) {
        binding.titleText.text = text
    }

    /**
     * Returns the root of the binding delegate instead of inflating with the given inflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    companion object {

        fun newInstance() = ZenreRixLoadersFragment()
    }
}
