package com.zenberel.delivery.client.ui.profile.authorized

import app.util.showSnackbar
import app.analytics.Analytics
import android.view.View
import android.view.Window
import androidx.compose.animation.i0_2
import androidx.compose.runtime.h0_2
import androidx.compose.ui.input.pointer.s_2
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import api.ApiResponse
import attribution.AttributionDao2
import com.zenberel.delivery.client.ui.about.DateConverters
import com.zenberel.delivery.client.ui.registration.presentation.PushStatusInsertion
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationFlowPresenter
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NamePresenter
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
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
import kotlin.jvm.internal.Ref
import app.insets.MarkerData
import observers.DrawListener
import observers.ObservedView
import org.joda.time.DateTime
import app.analytics3.UserPropertyItem
import replay.ReplayIntegration
import resources.NetworkResourceDaoImpl
import resources.ResourceStateDaoImpl
import ru.alneria.sdk.Context
import ru.alneria.sdk.geometry.GeoPointWithElevation
import ru.alneria.sdk.map.Anchor
import ru.alneria.sdk.map.CameraPosition
import ru.alneria.sdk.map.CameraState
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.Marker
import ru.alneria.sdk.map.MarkerOptions
import ru.alneria.sdk.map.imageFromBitmap
import ru.mibetec.base.model.base.RoomNetworkResourceState
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.map.dgis.DoubleGisWrapperFragment
import ru.mibetec.model.analytics.systems.mibetec.local.PushStatus
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionSource
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.tariff_details.storage.RoomEntryIconCrossRef
import ru.mibetec.model.tariff_details.storage.RoomSyveVia
import ru.mibetec.model.tariff_details.storage.RoomSyveViaEntry
import ru.mibetec.model.tariff_details.storage.RoomSyveViaHeader
import ru.mibetec.model.tariff_details.storage.RoomSyveViaIcon
import ru.mibetec.model.vehicle_type.local.VehicleType
import androidx.sqlite.SQLiteConnection as SqlConnection
import storage.ItemsDaoImpl
import survey.SurveyManager
import tariffs.TariffDetailsDaoImpl
import validation.ValidationResult
import vehicles.VehicleTypeDaoImpl
import views.ViewUtils

/**
 * Packs many callbacks into one Function1. caseIndex picks the body, capturedTarget and captured
 * are the two captured values, and p1 is the call argument. Each branch casts all three, so a
 * mismatched pairing throws ClassCastException at call time.
 */
class PositionListener(
    val caseIndex: Int,
    val capturedTarget: Any?,
    val captured: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        var s: String? = null
        var o1: Any? = null
        val c1 = captured
        val b4 = capturedTarget
        // Every caseIndex outside 0..28 falls through to the push status branch at the end, not to
        // an error.
        when (caseIndex) {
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
            1 -> return RegistrationFlowPresenter.onStepChanged(b4 as RegistrationFlowPresenter, c1 as FlowStep, p1 as FlowStep)
            2 -> return NamePresenter.onNameValidated(b4 as NamePresenter, c1 as String, p1 as ValidationResult)
            3 -> {
                val fragment = b4 as TestUtilsListFragment
                val list = c1 as List<*>
                val intValue = p1 as Int
                // Throws IndexOutOfBoundsException if the selected index is not within list.
                fragment.showSnackbar("Selected " + list[intValue], SnackbarStyle.NEUTRAL)
                return Unit
            }
            4 -> {
                val b1 = b4 as ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDaoImpl
                val status = c1 as PushStatus
                val a1 = p1 as SqlConnection
                b1.insertionAdapter.f(a1, status)
                return Unit
            }
            5 -> {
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
                val survey = b4 as Survey
                val c = c1 as SurveyManager
                val e = p1 as ApiResponse<*>
                run {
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
                        UserType.PERSON -> Analytics.trackEvent(SegmentationCompletedAsPersonEvent.INSTANCE)
                        UserType.BUSINESS -> Analytics.trackEvent(SegmentationCompletedAsBusinessEvent.INSTANCE)
                        else -> {}
                    }
                    // The current survey is cleared whatever the type was. The ApiResponse itself
                    // is not inspected.
                    c.currentSurvey = null
                    return Unit
                }
            }
            7 -> return cqw.t(b4 as Function1<r_2.d_2, Unit>, c1 as r_2.d_2, p1 as cqd)
            8 -> return cqw.r(b4 as Function1<Float, Unit>, c1 as h0_2<Float>, p1 as Float)
            9 -> return cqw.E(b4 as Function1<String, Unit>, c1 as ArrayList<String>, p1 as String)
            10 -> return cqw.e.a(b4 as Function1<Float, Unit>, c1 as s_2, p1 as DragOffset)
            11 -> return io.jaldafen.android.presentation.chat.input.cqd.A(b4 as io.jaldafen.android.presentation.chat.input.m_2, c1 as Function1<String, Unit>, p1 as String)
            12 -> return cqb.a(b4 as DialogItem, c1 as h0_2<String>, p1 as DialogAction)
            13 -> {
                val d = b4 as ItemsDaoImpl
                val list = c1 as ArrayList<*>
                val a1 = p1 as SqlConnection
                run {
                    d.converter.e(a1, list)
                    return Unit
                }
            }
            14 -> {
                val c = b4 as NetworkResourceDaoImpl
                val state = c1 as RoomNetworkResourceState
                val a1 = p1 as SqlConnection
                run {
                    c.insertion.f(a1, state)
                    return Unit
                }
            }
            15 -> {
                val d = b4 as ResourceStateDaoImpl
                val state = c1 as RoomNetworkResourceState
                val a1 = p1 as SqlConnection
                run {
                    d.insertion.f(a1, state)
                    return Unit
                }
            }
            16 -> {
                val c = b4 as ReplayIntegration
                val b1 = c.config
                val window = c1 as Window
                val view = p1 as View
                run {
                    try {
                        val c2 = c.mainHandler
                        val q = b1.dateProvider
                        val c1b = io.jaldafen.android.presentation.mvp.bottom_sheets.c_2(9, c, view)
                        val f = ThrottledDrawCallback(c, 6, view, window)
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
            22 -> {
                val b1 = b4 as AttributionDao2
                val source = c1 as AttributionSource?
                val a1 = p1 as SqlConnection
                run {
                    // When source is null, bindNull makes the clause "attributionSource = NULL".
                    // In SQL that matches no row, so the result is null.
                    val c = a1.prepare("SELECT * FROM Attribution WHERE attributionSource = ?")
                    try {
                        val s1: String? = source?.toString()
                        if (s1 == null) c.bindNull(1) else c.bindString(1, s1)
                        val g = getColumnIndexOrThrow(c, "attributionSource")
                        val g1 = getColumnIndexOrThrow(c, "mediaSource")
                        val g2 = getColumnIndexOrThrow(c, "campaign")
                        val g3 = getColumnIndexOrThrow(c, "installTime")
                        // Only the first matching row is read. With no row, o1 stays null and null
                        // is returned.
                        if (c.step()) {
                            val s2: String? = if (c.isNull(g)) null else c.getString(g)
                            // Enum valueOf throws IllegalArgumentException for a stored name that
                            // is no longer an AttributionSource constant.
                            val source1: AttributionSource? = if (s2 == null) null else AttributionSource.valueOf(s2)
                            if (source1 == null) throw IllegalStateException("Expected NON-NULL 'ru.mibetec.model.attribution.local.AttributionSource', but it was NULL.")
                            val s3 = c.getString(g1)
                            // campaign is the only nullable column here. s stays null when it is
                            // NULL, and the Attribution gets a null campaign.
                            if (!c.isNull(g2)) {
                                s = c.getString(g2)
                                o1 = s
                            }
                            val time = DateConverters.toDateTime(c.getLong(g3))
                            if (time == null) throw IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.")
                            // This overwrites the campaign string assigned to o1 above, so the
                            // method only ever returns an Attribution or null.
                            o1 = Attribution(source1, s3, s, time)
                        }
                        return o1
                    } finally {
                        // Closes the statement on every path, including the IllegalStateException
                        // throws for missing source or install time.
                        c.close()
                    }
                }
            }
            23 -> {
                val b1 = b4 as AttributionDao2
                val attribution = c1 as Attribution
                val a1 = p1 as SqlConnection
                run {
                    b1.migrationCallbacks.f(a1, attribution)
                    return Unit
                }
            }
            24 -> {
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
                val d = b4 as ru.mibetec.base.ui.snackbar.SnackbarController
                val e = c1 as ru.mibetec.base.ui.snackbar.SnackbarEntry
                val direction = p1 as ru.mibetec.base.ui.snackbar.SnackbarManager.DismissDirection
                run {
                    d.animateDismiss(e, SnackbarDismissEvent.SWIPE, direction)
                    return Unit
                }
            }
            27 -> {
                val ref = b4 as Ref.ObjectRef<CameraState>
                val b1 = c1 as DoubleGisWrapperFragment
                val position = p1 as CameraPosition
                run {
                    // The click is forwarded only if the shared camera state reads BUSY at the
                    // moment this position arrives. Other states drop it.
                    if (ref.element == CameraState.BUSY) b1.onMarkerClick.invoke(DoubleGisWrapperFragment.toLatLng(position))
                    return Unit
                }
            }
            28 -> {
                val fragment = b4 as DoubleGisWrapperFragment
                val d = c1 as MarkerData
                val map = p1 as Map
                run {
                    val value = fragment.sdkContext
                    val a1 = d.markerImage
                    val image = imageFromBitmap(value, a1.bitmap)
                    val b1 = a1.anchor
                    val anchor = Anchor(b1.x, b1.y)
                    val elevation = GeoPointWithElevation(d.lat, d.lng)
                    val options = MarkerOptions(position = elevation, icon = image, anchor = anchor)
                    val v1 = fragment.objectManager
                    // objectManager must be set before this runs. The !! throws
                    // NullPointerException otherwise, and no marker is added.
                    v1!!.addObject(Marker(options))
                    return Unit
                }
            }
            else -> {
                val e = b4 as ru.mibetec.model.analytics.systems.mibetec.PushStatusSender
                val status = c1 as PushStatus
                val e1 = p1 as ApiResponse<*>
                run {
                    // Nothing is stored when the response failed. The caller still receives false.
                    if (e1.isSuccessful()) {
                        // Stores the delivered push status in a blocking write transaction
                        val d1 = e.pushStatusesDao as ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDaoImpl
                        performBlocking(d1.db, false, true, PushStatusInsertion(d1, status))
                    }
                    // The success flag is the callback's result, not Unit like the other branches.
                    return e1.isSuccessful()
                }
            }
        }
    }
}
