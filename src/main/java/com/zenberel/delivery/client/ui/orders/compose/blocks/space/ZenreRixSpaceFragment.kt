/*
 * Renders a spacer block in the order form: a horizontal area of configurable minimum height and
 * color, with an optional colored strip at its start. The presenter comes from the injected
 * Provider through moxyPresenter. That presenter's refreshView then calls setHeight, setColor and
 * setMarginStart on this view.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import databinding.ComposeOrderSpaceFragmentBinding
import javax.inject.Inject
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import app.orders.LazyZenreRixBlock
import ru.mibetec.base.utils.dpToPxFromFragment
import ru.mibetec.base.utils.getColorFromFragment
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.base.utils.visible

class ZenreRixSpaceFragment : LazyZenreRixBlock<ZenreRixBlock.Space>(), ZenreRixSpaceMvpView {

    private val binding by viewBindingOf(ComposeOrderSpaceFragmentBinding::inflate)

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixSpacePresenter>

    /**
     * The presenter is never read here. The delegate exists so moxy creates it and attaches this
     * view to it.
     */
    @Suppress("unused")
    private val presenter by moxyPresenter {
        return@moxyPresenter presenterProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun setHeight(height: Int) {
        // The height arrives in dp and is converted to pixels. Only a minimum height is set, so
        // content can still make the root taller.
        binding.root.minimumHeight = dpToPxFromFragment(height)
    }

    override fun setColor(@ColorRes color: Int) {
        binding.viewHr.setBackgroundColor(getColorFromFragment(color))
    }

    override fun setMarginStart(marginStartWidthDp: Int, @ColorRes marginColor: Int) {
        // A zero width or a zero color resource hides the strip with gone, so it takes no layout
        // space at all.
        if (marginStartWidthDp == 0 || marginColor == 0) {
            binding.marginStart.gone()
        } else {
            binding.marginStart.visible()
            binding.marginStart.minimumWidth = dpToPxFromFragment(marginStartWidthDp)
            binding.marginStart.setBackgroundColor(getColorFromFragment(marginColor))
        }
    }
}
