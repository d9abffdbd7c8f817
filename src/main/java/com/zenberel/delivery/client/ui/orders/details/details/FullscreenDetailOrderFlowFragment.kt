/*
 * Fragment for the fullscreen order detail flow. It shows a header with the order name and unread
 * message count, forwards back-button and message-area taps to its presenter, and hosts the flow's
 * inner screens in R.id.container. The presenter takes the header values from the view calls it
 * receives. It is obtained from presenterProvider through moxyPresenter, so its lifetime follows
 * Moxy rather than the fragment's view.
 */
package com.zenberel.delivery.client.ui.orders.details.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentOrderDetailsFullscreenBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.utils.viewBindingOf

class FullscreenDetailOrderFlowFragment : BaseFlowFragment<FullscreenDetailOrderFlowPresenter>(), FullscreenDetailOrderView {

    companion object {}

    /**
     * The cast throws ClassCastException if the provider returns a presenter of another type.
     */
    override val presenter: FullscreenDetailOrderFlowPresenter by moxyPresenter { presenterProvider.get() as FullscreenDetailOrderFlowPresenter }
    private val binding: FragmentOrderDetailsFullscreenBinding by viewBindingOf(FragmentOrderDetailsFullscreenBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding delegate inflates the layout on first access and returns its root as this
        // fragment's view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener {
            presenter.onBackPressed()
        }
        // A tap anywhere on this layout opens the messages for the current order.
        binding.layout.setOnClickListener {
            presenter.onMessagesPressed()
        }
    }

    override fun setOrderName(orderName: String) {
        binding.orderNameView.text = orderName
    }

    override fun setMessagesCount(count: Int) {
        binding.messagesView.setUnread(count)
    }

    /**
     * Inner flow screens are placed in this container.
     */
    override val containerId: Int get() = R.id.container

}
