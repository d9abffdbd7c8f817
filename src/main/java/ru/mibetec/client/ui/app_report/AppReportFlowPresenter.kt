/*
 * Moves the app report flow between its screens through innerRouter. On first attach the form
 * replaces whatever the container holds, and submit puts the submission screen forward. The
 * submission's outcome then replaces that screen with success or failure. Retry goes back from the
 * failure screen to the form, and back exits the whole flow through the view.
 */
package ru.mibetec.client.ui.app_report

import app.nav.ScreenRouter
import moxy.InjectViewState
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter

/**
 * Leads through the report form, its submission and the success or failure screen.
 */
@InjectViewState
class AppReportFlowPresenter(
    innerRouter: ScreenRouter,
    private val screenFactory: AppReportScreenFactory,
) : BaseMoxyFlowPresenter<AppReportView>(innerRouter), AppReportSubmitListener, AppReportSubmitCallback,
    AppReportRetryListener, AppReportBackListener {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        innerRouter.replace(screenFactory.report())
    }

    override fun backClick() {
        viewState.exit()
    }

    override fun submitClick(topicId: Long, description: String, screenshot: String?, log: String?) {
        innerRouter.forward(screenFactory.submit(topicId, description, screenshot, log))
    }

    override fun submitSuccess() {
        innerRouter.replace(screenFactory.success())
    }

    override fun submitFail() {
        innerRouter.replace(screenFactory.fail())
    }

    /** Back to the form, which keeps what was entered. */
    override fun retryClick() {
        innerRouter.goBack()
    }
}
