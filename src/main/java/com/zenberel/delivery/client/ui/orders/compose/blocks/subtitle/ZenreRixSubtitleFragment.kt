/*
 * Shows a subtitle block of the order form as one text view that the presenter fills. Moxy's
 * moxyPresenter delegate builds that presenter from presenterProvider, so the provider must be
 * assigned before the presenter is created.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenberel.delivery.client.databinding.ZenreRixSubtitleFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import app.orders.LazyZenreRixBlock
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBindingOf

class ZenreRixSubtitleFragment : LazyZenreRixBlock<ZenreRixBlock.Subtitle>(),
    ZenreRixSubtitleMvpView {

    lateinit var presenterProvider: Provider<ZenreRixSubtitlePresenter>

    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBindingOf(ZenreRixSubtitleFragmentBinding::inflate)

    /**
     * The root view is cast to TextView, so the root of the inflated layout must be a TextView or
     * this call throws.
     */
    override fun setText(text: String) {
        (getView() as TextView).text = text
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    companion object
}
