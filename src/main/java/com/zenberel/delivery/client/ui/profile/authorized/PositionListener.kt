package com.zenberel.delivery.client.ui.profile.authorized

import app.util.showSnackbar
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.geometry.Offset
import androidx.room.util.getColumnIndexOrThrow
import attribution.AttributionDao2
import com.zenberel.delivery.client.ui.about.DateTimeAdapter
import io.jaldafen.android.presentation.chat.FractionDragHandler
import com.zenberel.delivery.client.ui.test_utils.list.TestUtilsListFragment
import kotlin.Unit
import kotlin.jvm.internal.Ref
import app.data.db.StateSaveTask
import app.insets.MarkerData
import ru.alneria.sdk.Context
import ru.alneria.sdk.geometry.GeoPointWithElevation
import ru.alneria.sdk.map.Anchor
import ru.alneria.sdk.map.CameraPosition
import ru.alneria.sdk.map.CameraState
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.Marker
import ru.alneria.sdk.map.MarkerOptions
import ru.alneria.sdk.map.imageFromBitmap
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle
import ru.mibetec.map.dgis.DoubleGisWrapperFragment
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionSource
import androidx.sqlite.SQLiteConnection as SqlConnection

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
        when (caseIndex) {
            3 -> {
                val fragment = b4 as TestUtilsListFragment
                val list = c1 as List<*>
                val intValue = p1 as Int
                // Throws IndexOutOfBoundsException if the selected index is not within list.
                fragment.showSnackbar("Selected " + list[intValue], SnackbarStyle.NEUTRAL)
                return Unit
            }
            10 -> return FractionDragHandler.computeDragFraction(b4 as Function1<Float, Unit>, c1 as PointerInputScope, p1 as Offset)
            14, 15 -> return StateSaveTask(caseIndex, b4, c1).invoke(p1)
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
                        if (s1 == null) c.bindNull(1) else c.bindText(1, s1)
                        val g = getColumnIndexOrThrow(c, "attributionSource")
                        val g1 = getColumnIndexOrThrow(c, "mediaSource")
                        val g2 = getColumnIndexOrThrow(c, "campaign")
                        val g3 = getColumnIndexOrThrow(c, "installTime")
                        // Only the first matching row is read. With no row, o1 stays null and null
                        // is returned.
                        if (c.step()) {
                            val s2: String? = if (c.isNull(g)) null else c.getText(g)
                            // Enum valueOf throws IllegalArgumentException for a stored name that
                            // is no longer an AttributionSource constant.
                            val source1: AttributionSource? = if (s2 == null) null else AttributionSource.valueOf(s2)
                            if (source1 == null) throw IllegalStateException("Expected NON-NULL 'ru.mibetec.model.attribution.local.AttributionSource', but it was NULL.")
                            val s3 = c.getText(g1)
                            // campaign is the only nullable column here. s stays null when it is
                            // NULL, and the Attribution gets a null campaign.
                            if (!c.isNull(g2)) {
                                s = c.getText(g2)
                                o1 = s
                            }
                            val time = DateTimeAdapter.toDateTime(c.getLong(g3))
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
                    b1.insertionAdapter.insert(a1, attribution)
                    return Unit
                }
            }
            27 -> {
                val ref = b4 as Ref.ObjectRef<CameraState>
                val b1 = c1 as DoubleGisWrapperFragment
                val position = p1 as CameraPosition
                run {
                    // The position is forwarded only if the shared camera state reads BUSY at the
                    // moment it arrives. Other states drop it.
                    if (ref.element == CameraState.BUSY) b1.onCameraChange.invoke(DoubleGisWrapperFragment.toMapPosition(position))
                    return Unit
                }
            }
            else -> {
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
        }
    }
}
