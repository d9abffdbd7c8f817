/*
 * Hosts the order messages flow for one order. It reads the order id from its arguments and
 * inflates a binding with a title and a close button. Close clicks go to the Moxy presenter, which
 * calls back setOrderName to set the title. Instances should come from createFor so that the order
 * id argument exists.
 */
package com.zenberel.delivery.client.ui.orders.details.messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.databinding.FragmentOrderMessagesBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.utils.viewBindingOf

class OrderMessagesFlowFragment : BaseFlowFragment<OrderMessagesFlowPresenter>(), OrderMessagesView {

    override val containerId: Int
        get() = R.id.orderMessagesFlowContainer

    /**
     * The presenter instance comes from the injected presenterProvider and is cast to
     * OrderMessagesFlowPresenter.
     */
    override val presenter by moxyPresenter { presenterProvider.get() as OrderMessagesFlowPresenter }

    /**
     * Read lazily through requireArguments, so it throws if the fragment has no arguments, and
     * gives 0 if the key is missing.
     */
    val orderId: Long by lazy { requireArguments().getLong(KEY_ORDER_ID) }

    private val binding by viewBindingOf(FragmentOrderMessagesBinding::inflate)

    override fun setOrderName(orderName: String) {
        binding.titleText.text = orderName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            presenter.onBackButtonPressed()
        }
    }

    /**
     * Hands out the same Moxy-held instance rather than building a new presenter.
     */
    override fun createPresenter(): OrderMessagesFlowPresenter = presenter

    companion object {

        /**
         * Stores orderId under KEY_ORDER_ID, which orderId reads later.
         */
        fun createFor(orderId: Long): OrderMessagesFlowFragment {
            val fragment = OrderMessagesFlowFragment()
            val bundle = Bundle()
            bundle.putLong(KEY_ORDER_ID, orderId)
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Argument key of the order ID
         */
        private const val KEY_ORDER_ID = "orderId"
    }
}
