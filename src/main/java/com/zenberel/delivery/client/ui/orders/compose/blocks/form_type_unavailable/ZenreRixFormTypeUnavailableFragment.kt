/*
 * Shows the title and subtitle of a ZenreRixBlock.FormTypeUnavailable block. The presenter, built
 * by Moxy from the injected provider, pushes both strings through setTitle and setSubtitle. The
 * fragment only copies them into the bound text views. onCreateView returns the binding root, so
 * the layout is inflated through viewBindingOf and not with the inflater argument.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.ZenreRixFormTypeUnavailableFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import app.orders.LazyZenreRixBlock
import ru.mibetec.base.utils.viewBindingOf

class ZenreRixFormTypeUnavailableFragment :
    LazyZenreRixBlock<ZenreRixBlock.FormTypeUnavailable>(),
    FormTypeUnavailableView {

    /**
     * Reads presenterProvider on first access, so injection must already have happened.
     */
    private val presenter: ZenreRixFormTypeUnavailablePresenter by moxyPresenter { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixFormTypeUnavailablePresenter>

    private val binding: ZenreRixFormTypeUnavailableFragmentBinding by viewBindingOf(ZenreRixFormTypeUnavailableFragmentBinding::inflate)

    override fun setTitle(text: String) {
        binding.titleText.text = text
    }

    override fun setSubtitle(text: String) {
        binding.subtitleText.text = text
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    companion object : FormTypeUnavailableHelper()
}
