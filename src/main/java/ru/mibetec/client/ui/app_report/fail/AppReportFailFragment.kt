/*
 * Shows the failure screen of the app report flow. The fragment forwards back and retry taps to
 * its presenter. The presenter fills in the title, the body text and the retry button label
 * through the view interface. The presenter is built from presenterProvider inside moxyPresenter,
 * so Moxy keeps one presenter for this fragment while its view is recreated.
 */
package ru.mibetec.client.ui.app_report.fail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.ui.app_report.databinding.FragmentAppReportFailBinding

class AppReportFailFragment : BasePresenterFragment<AppReportFailPresenter>(), AppReportFailView {

    companion object {
        /**
         * Factory lambda, so each call creates a fresh fragment instead of sharing one.
         */
        val instance = { AppReportFailFragment() }
    }

    /**
     * The cast assumes presenterProvider yields an AppReportFailPresenter; any other type throws
     * ClassCastException on first access.
     */
    override val presenter: AppReportFailPresenter by moxyPresenter { presenterProvider.get() as AppReportFailPresenter }

    override fun createPresenter() = presenter

    private val binding by viewBindingOf(FragmentAppReportFailBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            buttonBack.setOnClickListener {
                presenter.backClick()
            }
            buttonRetry.setOnClickListener {
                presenter.retryClick()
            }
        }
    }

    override fun setTitleText(text: String) {
        binding.titleTextView.text = text
    }

    override fun setText(text: String) {
        binding.text.text = text
    }

    override fun setButtonText(text: String) {
        binding.buttonRetry.text = text
    }
}
