/*
 * Shows the app report submit screen, reading topicId, description and the optional screenshot and
 * log strings lazily from the arguments bundle on first access. The presenter comes from
 * presenterProvider, and createPresenter returns that same instance. The view is inflated through
 * the binding delegate and returned from onCreateView.
 */
package ru.mibetec.client.ui.app_report.submit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.MvpView
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.ui.base.BasePresenterFragment
import ru.mibetec.base.utils.viewBindingOf
import ru.mibetec.client.ui.app_report.databinding.FragmentAppReportSubmitBinding

class AppReportSubmitFragment : BasePresenterFragment<AppReportSubmitPresenter>(), MvpView {
    override val presenter: AppReportSubmitPresenter by moxyPresenter { presenterProvider.get() as AppReportSubmitPresenter }

    /**
     * Throws if "topicId" is absent, because the value is force-unwrapped before the cast.
     */
    val topicId: Long by lazy { requireArguments().get("topicId")!! as Long }
    val description: String by lazy { requireArguments().get("description")!! as String }
    /**
     * The safe cast yields null when the key is missing or holds a value that is not a String.
     */
    val screenshotBase64: String? by lazy { requireArguments().get("screenshot") as? String }
    val logBase64: String? by lazy { requireArguments().get("log") as? String }

    override fun createPresenter(): AppReportSubmitPresenter {
        return presenter
    }

    private val binding by viewBindingOf(FragmentAppReportSubmitBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
