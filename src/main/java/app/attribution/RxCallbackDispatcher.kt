package app.attribution

import androidx.sqlite.SQLiteConnection
import androidx.sqlite.db.SupportSQLiteDatabase
import app.api.ApiResponse
import app.entity.Entity
import logging.Logger
import io.reactivex.disposables.Disposable
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.ui.snackbar.SnackbarBuilder
import ru.mibetec.base.ui.snackbar.SnackbarManager.DismissDirection
import ru.mibetec.base.utils.ValueHolder
import ru.mibetec.base.utils.reportThrowable
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent
import ru.mibetec.client.ui.app_report.report.AppReportPresenter
import ru.mibetec.client.ui.bank_card_binding.explanation.BankCardBindingExplanationPresenter
import ru.mibetec.client.ui.cloudtips.CloudTipsPresenter
import ru.mibetec.client.ui.notification_center.NotificationCenterPresenter
import ru.mibetec.client.ui.notification_center.details.NotificationDetailsPresenter
import ru.mibetec.client.ui.nps_survey.NpsSurveyPresenter
import ru.mibetec.client.ui.orders_list.flow.OrdersListFlowPresenter
import ru.mibetec.client.ui.survey.standalone.StandaloneSurveyPresenter
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionDatabase
import ru.mibetec.model.order.local.OrderDetails

class RxCallbackDispatcher(
    private val id: Int
) : (Any?) -> Any? {

    /**
     * The id picks the handler, and each branch casts p1 to the type it expects, so a wrong
     * argument type throws ClassCastException. Any id above 28 goes to the last branch.
     */
    override fun invoke(p1: Any?): Any? {
        return when (id) {
            0 -> {
                val attribution = p1 as Attribution
                Logger.info("Attribution") {
                    "submitting $attribution"
                }
                Unit
            }
            1 -> {
                Logger.error(p1 as Throwable, "Attribution") { "save failed" }
                Unit
            }
            2 -> {
                val response = p1 as ApiResponse
                // True only when the response carries data.
                response.data != null
            }
            3 -> {
                AttributionDatabase.runMigration1To2(p1 as SupportSQLiteDatabase)
            }
            4 -> {
                val connection = p1 as SQLiteConnection
                // Deletes every VehicleType row; closing in finally releases the statement even
                // when step throws.
                val statement = connection.prepare("DELETE FROM VehicleType")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            5 -> {
                (p1 as Entity).toDomain()
            }
            6 -> {
                // Ids 6, 7 and 9 to 15 only check the argument type and return Unit.
                p1 as String
                Unit
            }
            7 -> {
                p1 as String
                Unit
            }
            8 -> {
                BaseMoxyPresenter.onSubscribe(p1 as Disposable)
            }
            9 -> {
                p1 as Int
                Unit
            }
            10 -> {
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
            16 -> {
                // The error is both reported and logged, so it shows up in both places.
                val throwable = p1 as Throwable
                reportThrowable(throwable)
                Logger.error(throwable, "RxUtils") { "Unhandled error" }
                Unit
            }
            17 -> {
                AppReportPresenter.ignoreTopics(p1 as List<*>)
            }
            18 -> {
                AppReportPresenter.onError(p1 as Throwable)
            }
            19 -> {
                BankCardBindingExplanationPresenter.onError(p1 as Throwable)
            }
            20 -> {
                CloudTipsPresenter.onError(p1 as Throwable)
            }
            21 -> {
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
                OrdersListFlowPresenter.onOrderUpdated(p1 as OrderDetails)
            }
            28 -> {
                OrdersListFlowPresenter.onForceUpdateError(p1 as Throwable)
            }
            else -> {
                StandaloneSurveyPresenter.onError(p1 as Throwable)
            }
        }
    }
}
