/*
 * Shows the app report success screen with a title, a message and a close button. The presenter
 * sets both texts through the view interface, and a tap on the close button calls the presenter's
 * backClick.
 */
package ru.mibetec.client.ui.app_report.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import appreportbinding.AppReportSuccessBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.viewBindingOf

class AppReportSuccessFragment :
    BasePresenterFragment<AppReportSuccessPresenter>(),
    AppReportSuccessView {

    companion object {}

    /**
     * Moxy's delegate creates the presenter from the provider and keeps it when the view is
     * recreated. The cast throws if the provider returns a presenter of another type.
     */
    override val presenter: AppReportSuccessPresenter by moxyPresenter { presenterProvider.get() as AppReportSuccessPresenter }

    override fun createPresenter() = presenter

    private val binding: AppReportSuccessBinding by viewBindingOf(AppReportSuccessBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding delegate inflates the layout, so the inflater argument goes unused.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { presenter.backClick() }
    }

    override fun setText(text: String) {
        binding.messageView.text = text
    }

    override fun setTitleText(text: String) {
        binding.titleView.text = text
    }
}
