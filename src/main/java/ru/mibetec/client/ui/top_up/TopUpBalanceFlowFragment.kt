/*
 * Hosts the top-up flow as a Moxy fragment whose presenter runs the inner navigation. The
 * presenter places each step's screen into flow_container and calls exit when the whole flow is
 * done.
 */
package ru.mibetec.client.ui.top_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseFlowFragment

class TopUpBalanceFlowFragment : BaseFlowFragment<TopUpBalanceFlowPresenter>(), TopUpView {

    /**
     * moxyPresenter keeps one presenter across fragment recreation, so the injected provider is read
     * only when it is first built.
     */
    override val presenter by moxyPresenter { presenterProvider.get() as TopUpBalanceFlowPresenter }

    /**
     * Inner screens chosen by the presenter's router are placed into this view of the inflated
     * layout.
     */
    override val containerId = R.id.flow_container

    override fun createPresenter() = presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_top_up_flow, container, false)
        return view
    }

    override fun exit() {
        // Ends the flow by closing the hosting activity rather than popping this fragment; it
        // fails if the fragment is no longer attached.
        requireActivity().finish()
    }

    companion object {
        fun newRootInstance() = TopUpBalanceFlowFragment()
    }
}
