/*
 * Hosts the fullscreen recipient point flow. Child screens go into fullscreenFragmentContainer,
 * the back button forwards to the presenter's onBackPressed, and the order name is written into
 * the title text.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentRecipientPointDetailsFullscreenBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.utils.viewBindingOf

class FullscreenDetailRecipientPointFlowFragment : BaseFlowFragment<FullscreenDetailRecipientPointFlowPresenter>(),
    FullscreenDetailRecipientPointView {

    /**
     * Returns the same instance held by the moxyPresenter delegate, so the base class and Moxy
     * share one presenter.
     */
    override fun createPresenter(): FullscreenDetailRecipientPointFlowPresenter = presenter

    override val presenter by moxyPresenter {
        // The provider's result is cast, so it must yield a
        // FullscreenDetailRecipientPointFlowPresenter, or a ClassCastException follows.
        presenterProvider.get() as FullscreenDetailRecipientPointFlowPresenter
    }

    private val binding: FragmentRecipientPointDetailsFullscreenBinding by viewBindingOf(
        FragmentRecipientPointDetailsFullscreenBinding::inflate
    )

    /**
     * The container that child fragments of this flow are placed into.
     */
    override val containerId: Int get() = R.id.fullscreenFragmentContainer

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageButton.setOnClickListener {
            presenter.onBackPressed()
        }
    }

    override fun setOrderName(orderName: String) {
        binding.textView.text = orderName
    }
}
