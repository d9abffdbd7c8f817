/*
 * Shows one title block of the order form. The presenter comes from presenterProvider and pushes
 * the text and an optional tip, which this fragment writes into the bound layout. With a tip,
 * tapping the tip view shows it through the child fragment manager. Without one, the view is
 * hidden and its listener cleared.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import databinding.ComposeOrderTitleFragmentBinding
import moxy.ktx.moxyPresenter
import app.orders.LazyZenreRixBlock
import javax.inject.Provider
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.viewBindingOf

class ZenreRixTitleFragment :
    LazyZenreRixBlock<ZenreRixBlock.Title>(),
    TitleView {

    /**
     * Must be assigned before the presenter is first requested, since reading an unset lateinit
     * property throws.
     */
    lateinit var presenterProvider: Provider<ZenreRixTitlePresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    companion object

    val binding by viewBindingOf(ComposeOrderTitleFragmentBinding::inflate)

    override fun setText(text: String) {
        binding.tvTitle.text = text
    }

    override fun setTip(tip: ZenreRixBlock.Title.Tip?) {
        if (tip != null) {
            binding.tip.setOnClickListener {
                tip.show(childFragmentManager)
            }
            binding.tip.setVisible(true)
        } else {
            binding.tip.setOnClickListener(null)
            binding.tip.setVisible(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root
}
