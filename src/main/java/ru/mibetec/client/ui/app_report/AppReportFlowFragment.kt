/*
 * Fragment host of the app report flow: its Moxy presenter, taken from presenterProvider, moves
 * the flow between screens, and the view binding supplies the layout. When the presenter asks to
 * exit, the whole activity finishes rather than this fragment alone.
 */
package ru.mibetec.client.ui.app_report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseFlowFragment
import ru.mibetec.base.ui.databinding.TrivialFlowFragmentBinding
import ru.mibetec.base.utils.viewBindingOf

/**
 * Hosts the app report screens in flow_fragment_container.
 */
class AppReportFlowFragment : BaseFlowFragment<AppReportFlowPresenter>(), AppReportView {

    override val containerId: Int get() = R.id.flow_fragment_container

    /**
     * The cast fails at runtime if presenterProvider yields another presenter type.
     */
    override val presenter: AppReportFlowPresenter by moxyPresenter { presenterProvider.get() as AppReportFlowPresenter }

    private val binding by viewBindingOf(TrivialFlowFragmentBinding::inflate)

    override fun createPresenter() = presenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun exit() {
        requireActivity().finish()
    }
}
