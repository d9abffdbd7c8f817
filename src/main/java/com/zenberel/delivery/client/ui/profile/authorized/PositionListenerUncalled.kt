// PositionListener's kinds that no caller in this app builds: library internals and other-version
// code (chat SDK input, registration steps, push status) that R8 merged into it; moved here
// unchanged from PositionListener.kt; out of the build (README).
package com.zenberel.delivery.client.ui.profile.authorized

import app.analytics.Analytics
import android.view.View
import android.view.Window
import androidx.compose.runtime.h0_2
import androidx.compose.ui.input.pointer.s_2
import androidx.room.util.a
import api.ApiResponse
import com.zenberel.delivery.client.ui.registration.presentation.PushStatusInsertion
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenter
import dialogs.DialogAction
import dialogs.DialogItem
import draw.ThrottledDrawCallback
import app.analytics.events.SegmentationCompletedAsBusinessEvent
import app.analytics.events.SegmentationCompletedAsPersonEvent
import flow.FlowStep
import gesture.DragOffset
import io.jaldafen.android.domain.use_cases.agreements.cqd
import io.jaldafen.android.presentation.chat.cqw
import io.jaldafen.android.presentation.chat.r_2
import io.jaldafen.android.presentation.mvp.list_dialogs.view.cqb
import kotlin.Unit
import observers.DrawListener
import observers.ObservedView
import org.joda.time.DateTime
import app.analytics3.UserPropertyItem
import replay.ReplayIntegration
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatus
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.tariff_details.storage.RoomEntryIconCrossRef
import ru.mibetec.model.tariff_details.storage.RoomSyveVia
import ru.mibetec.model.tariff_details.storage.RoomSyveViaEntry
import ru.mibetec.model.tariff_details.storage.RoomSyveViaHeader
import ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon
import ru.mibetec.model.vehicle_type.local.VehicleType
import sqlite.SqlConnection
import storage.ItemsDaoImpl
import survey.SurveyManager
import tariffs.TariffDetailsDaoImpl
import validation.ValidationResult
import vehicles.VehicleTypeDaoImpl
import views.ViewUtils

/**
 * Holds one branch number and two values fixed at construction. uncalledKinds casts those values
 * and the call's argument to the types the chosen branch expects, so a mismatched type throws
 * ClassCastException.
 */
internal abstract class PositionListenerUncalled(
    val caseIndex: Int,
    val capturedTarget: Any?,
    val captured: Any?
) : Function1<Any?, Any?> {
    /**
     * Each branch returns from inside its own block; the result is Unit, a delegate's or adapter's
     * result, or a Boolean for the last branch.
     */
    fun uncalledKinds(p1: Any?): Any? {
        var s: String? = null
        var o1: Any? = null
        // Both captured values are read once into locals that every branch casts. Indexes inside
        // 0..28 with no branch of their own (3, 14, 15, 22, 23, 27 and 28) also reach the last
        // branch.
        val c1 = captured
        val b4 = capturedTarget
        // Every caseIndex outside 0..28 falls through to the push status branch at the end, not to
        // an error.
        when (caseIndex) {
            // Expects a ProfilePresenter target, a ProfileFragment as captured value and a
            // Completion argument.
            0 -> {
                val d = b4 as ProfilePresenter
                val fragment = c1 as ProfileFragment
                val q = p1 as ru.mibetec.base.utils.Completion
                run {
                    d.updateUser()
                    d.updateMenu()
                    d.updateBalance()
                    // Clears the pull-to-refresh spinner right after the three updates are called.
                    // The Completion argument is not used.
                    fragment.binding57.swipeRefreshLayout.isRefreshing = false
                    return Unit
                }
            }
            // Branches 1 and 2 hand the target, the captured value and the argument, in that
            // order, to static presenter methods and return their result unchanged.
            1 -> return RegistrationFlowPresenter.onStepChanged(b4 as RegistrationFlowPresenter, c1 as FlowStep, p1 as FlowStep)
            2 -> return NamePresenter.onNameValidated(b4 as NamePresenter, c1 as String, p1 as ValidationResult)
            // Inserts the captured PushStatus through the DAO's insertion adapter on the
            // connection given as argument, then returns Unit.
            4 -> {
                val b1 = b4 as ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDaoImpl
                val status = c1 as PushStatus
                val a1 = p1 as SqlConnection
                b1.insertionAdapter.f(a1, status)
                return Unit
            }
            5 -> {
                // Expects a SurveyManager target, a Joda DateTime as captured value and a
                // Completion argument that plays no part in the write.
                val c = b4 as SurveyManager
                val time = c1 as DateTime
                val q = p1 as ru.mibetec.base.utils.Completion
                run {
                    val b1 = c.storage
                    val s = time.toString()
                    // Joda's DateTime.toString() writes ISO-8601 text, so readers of this key must
                    // parse that format.
                    b1.putString("last_survey_request_timestamp", s)
                    return Unit
                }
            }
            6 -> {
                // Here the target is the Survey and the SurveyManager is the captured value, the
                // reverse of branch 5's order.
                val survey = b4 as Survey
                val c = c1 as SurveyManager
                val e = p1 as ApiResponse<*>
                run {
                    // The type is read once and drives both the user property and the event.
                    // PERSON with a non-null analyticsValue yields a property and the person
                    // event. BUSINESS with a null analyticsValue yields only the business event,
                    // and a null type yields neither.
                    val type = survey.userType
                    // The user property is tracked only when both the type and its analyticsValue
                    // are non-null.
                    if (type != null) {
                        val analyticsValue = type.analyticsValue
                        if (analyticsValue != null) Analytics.trackUserProperty(UserPropertyItem(analyticsValue))
                    }
                    // Only PERSON and BUSINESS send a segmentation event. A null or other type
                    // sends none.
                    when (type) {
                        UserType.PERSON -> Analytics.trackEvent(SegmentationCompletedAsPersonEvent)
                        UserType.BUSINESS -> Analytics.trackEvent(SegmentationCompletedAsBusinessEvent)
                        else -> {}
                    }
                    // The current survey is cleared whatever the type was. The ApiResponse itself
                    // is not inspected.
                    c.currentSurvey = null
                    return Unit
                }
            }
            // Branches 7 to 12 pass the three values, cast as shown, to static helpers and return
            // their result as is.
            7 -> return cqw.t(b4 as Function1<r_2.d_2, Unit>, c1 as r_2.d_2, p1 as cqd)
            8 -> return cqw.r(b4 as Function1<Float, Unit>, c1 as h0_2<Float>, p1 as Float)
            9 -> return cqw.E(b4 as Function1<String, Unit>, c1 as ArrayList<String>, p1 as String)
            10 -> return cqw.e.a(b4 as Function1<Float, Unit>, c1 as s_2, p1 as DragOffset)
            11 -> return io.jaldafen.android.presentation.chat.input.cqd.A(b4 as io.jaldafen.android.presentation.chat.input.m_2, c1 as Function1<String, Unit>, p1 as String)
            12 -> return cqb.a(b4 as DialogItem, c1 as h0_2<String>, p1 as DialogAction)
            13 -> {
                val d = b4 as ItemsDaoImpl
                // The list's element type is not checked here; the converter receives the list as
                // it is, together with the connection.
                val list = c1 as ArrayList<*>
                val a1 = p1 as SqlConnection
                run {
                    d.converter.e(a1, list)
                    return Unit
                }
            }
            16 -> {
                // Expects a ReplayIntegration target, a Window as captured value and a View as
                // argument.
                val c = b4 as ReplayIntegration
                // The config is read outside the try, so only failures from the listener setup
                // onward are caught and logged.
                val b1 = c.config
                val window = c1 as Window
                val view = p1 as View
                run {
                    // Any Throwable is caught and passed with the config's logger. If a step
                    // before the put throws, nothing is stored in decorViews, and the branch still
                    // returns Unit.
                    try {
                        val c2 = c.mainHandler
                        val q = b1.dateProvider
                        val c1b = io.jaldafen.android.presentation.mvp.bottom_sheets.DispatchRunnable(9, c, view)
                        val f = ThrottledDrawCallback(c, 6, view, window)
                        // The listener combines the main handler, the config's date provider and
                        // two callbacks built from this integration and the view.
                        val b2 = DrawListener(view, c2, q, c1b, f)
                        // The draw listener is hooked up only for an attached view. The
                        // ObservedView is still stored in decorViews either way.
                        if (ViewUtils.isAttached(view)) {
                            val viewTreeObserver = view.viewTreeObserver
                            if (viewTreeObserver != null) viewTreeObserver.addOnDrawListener(b2)
                        }
                        val e = ObservedView(b2)
                        c.decorViews.put(view, e)
                    } catch (e1: Throwable) {
                        com.google.android.gms.internal.clearcut.a.x("Session Replay onDecorViewReady failed: ", e1, '.', b1.logger)
                    }
                    return Unit
                }
            }
            17 -> {
                // Branches 17 to 21 each take a TariffDetailsDaoImpl, one storage object and the
                // connection; they differ only in the object's type and the adapter that receives
                // it.
                val f = b4 as TariffDetailsDaoImpl
                val icon = c1 as RoomSyveViaIcon
                val a1 = p1 as SqlConnection
                run {
                    // These adapter branches pass back the result of g to the caller. The f
                    // branches return Unit instead.
                    return f.detailsAdapter.g(a1, icon)
                }
            }
            18 -> {
                val f = b4 as TariffDetailsDaoImpl
                val details = c1 as RoomSyveVia
                val a1 = p1 as SqlConnection
                run {
                    return f.headerAdapter.g(a1, details)
                }
            }
            19 -> {
                val f = b4 as TariffDetailsDaoImpl
                val ref = c1 as RoomEntryIconCrossRef
                val a1 = p1 as SqlConnection
                run {
                    f.iconAdapter.f(a1, ref)
                    return Unit
                }
            }
            20 -> {
                val f = b4 as TariffDetailsDaoImpl
                val header = c1 as RoomSyveViaHeader
                val a1 = p1 as SqlConnection
                run {
                    return f.crossRefAdapter.g(a1, header)
                }
            }
            21 -> {
                val f = b4 as TariffDetailsDaoImpl
                val entry = c1 as RoomSyveViaEntry
                val a1 = p1 as SqlConnection
                run {
                    return f.entryAdapter.g(a1, entry)
                }
            }
            24 -> {
                // Branch 24 writes one VehicleType and returns the helper's result; branch 25
                // passes a whole list and returns Unit.
                val c = b4 as VehicleTypeDaoImpl
                val type = c1 as VehicleType
                val a1 = p1 as SqlConnection
                run {
                    return c.helper.g(a1, type)
                }
            }
            25 -> {
                val c = b4 as VehicleTypeDaoImpl
                val list = c1 as ArrayList<*>
                val a1 = p1 as SqlConnection
                run {
                    c.helper.e(a1, list)
                    return Unit
                }
            }
            26 -> {
                // Every dismissal through this branch is reported as SWIPE, with the direction
                // taken from the argument.
                val d = b4 as ru.mibetec.base.ui.snackbar.SnackbarController
                val e = c1 as ru.mibetec.base.ui.snackbar.SnackbarEntry
                val direction = p1 as ru.mibetec.base.ui.snackbar.SnackbarManager.DismissDirection
                run {
                    d.animateDismiss(e, SnackbarDismissEvent.SWIPE, direction)
                    return Unit
                }
            }
            else -> {
                // Expects a PushStatusSender target, the PushStatus to store as captured value and
                // the API response as argument; the sender's DAO must be a PushStatusDaoImpl or
                // the cast throws.
                val e = b4 as ru.mibetec.model.analytics.systems.mibetec.PushStatusSender
                val status = c1 as PushStatus
                val e1 = p1 as ApiResponse<*>
                run {
                    // Nothing is stored when the response failed. The caller still receives false.
                    if (e1.isSuccessful()) {
                        // Stores the delivered push status in a blocking write transaction
                        val d1 = e.pushStatusesDao as ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDaoImpl
                        // The transaction runs on the DAO's database with a PushStatusInsertion
                        // that carries the DAO and the status.
                        a.m(d1.db, false, true, PushStatusInsertion(d1, status))
                    }
                    // The success flag is the callback's result, not Unit like the other branches.
                    return e1.isSuccessful()
                }
            }
        }
    }
}
