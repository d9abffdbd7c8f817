// RxCallbackDispatcher's ids that no caller in this app builds: other-version callbacks (presenter subscriptions, snackbar
// events, app-report, bank-card binding, cloud tips, notification center, NPS survey, orders list, standalone survey) R8 merged
// into it; moved here unchanged from RxCallbackDispatcher.kt; out of the build (README)
package app.attribution

import app.api.ApiResponse
import io.reactivex.disposables.Disposable
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.ui.snackbar.SnackbarBuilder
import ru.mibetec.base.ui.snackbar.SnackbarManager.DismissDirection
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent
import ru.mibetec.client.ui.app_report.report.AppReportPresenter
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationPresenter
import ru.mibetec.client.ui.cloudtips.CloudTipsPresenter
import ru.mibetec.client.ui.notification_center.NotificationCenterPresenter
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsPresenter
import ru.mibetec.client.ui.nps_survey.NpsSurveyPresenter
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowPresenter
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyPresenter
import ru.mibetec.model.order.local.OrderDetails

/**
 * Picks the callback by the dispatcher's id and returns that callback's result. Each branch first
 * casts p1 to the type its callback takes, so a p1 of any other type, or null, throws. Ids without
 * a branch here, such as 1, 3 to 7, 9 and 16, fall through to the else branch.
 */
internal fun RxCallbackDispatcher.uncalledIds(p1: Any?): Any? {
        return when (id) {
            2 -> {
                // A p1 that is not an ApiResponse throws here, before data is read.
                val response = p1 as ApiResponse
                // True only when the response carries data.
                response.data != null
            }
            8 -> {
                BaseMoxyPresenter.onSubscribe(p1 as Disposable)
            }
            10 -> {
                // Ids 10, 13 and 15 take a SnackbarDismissEvent, 11 takes a DismissDirection, and
                // 12 and 14 take a SnackbarBuilder. Each of these only checks the type and yields
                // Unit.
                p1 as SnackbarDismissEvent
                Unit
            }
            11 -> {
                p1 as DismissDirection
                Unit
            }
            12 -> {
                p1 as SnackbarBuilder
                Unit
            }
            13 -> {
                p1 as SnackbarDismissEvent
                Unit
            }
            14 -> {
                p1 as SnackbarBuilder
                Unit
            }
            15 -> {
                p1 as SnackbarDismissEvent
                Unit
            }
            17 -> {
                // The cast checks only that p1 is a List; the types of its elements are not
                // checked.
                AppReportPresenter.ignoreTopics(p1 as List<*>)
            }
            18 -> {
                // Ids 18 to 20, 22 to 26, 28 and the default each hand a Throwable to the error
                // handler of the presenter they name.
                AppReportPresenter.onError(p1 as Throwable)
            }
            19 -> {
                BankCardBindingExplanationPresenter.onError(p1 as Throwable)
            }
            20 -> {
                CloudTipsPresenter.onError(p1 as Throwable)
            }
            21 -> {
                // The cast checks only the holder's type, not the type of the value it holds.
                NotificationCenterPresenter.onUpdate(p1 as ValueHolder<*>)
            }
            22 -> {
                NotificationCenterPresenter.onError(p1 as Throwable)
            }
            23 -> {
                NotificationDetailsPresenter.onError(p1 as Throwable)
            }
            24 -> {
                NpsSurveyPresenter.onCloseError(p1 as Throwable)
            }
            25 -> {
                NpsSurveyPresenter.onConfirmError(p1 as Throwable)
            }
            26 -> {
                NpsSurveyPresenter.onContinueError(p1 as Throwable)
            }
            27 -> {
                // p1 must be a non-null OrderDetails.
                OrdersListFlowPresenter.onOrderUpdated(p1 as OrderDetails)
            }
            28 -> {
                OrdersListFlowPresenter.onForceUpdateError(p1 as Throwable)
            }
            else -> {
                // Every id without its own branch lands here, so an unexpected id with a
                // non-Throwable argument throws a cast error.
                StandaloneSurveyPresenter.onError(p1 as Throwable)
            }
        }
}
