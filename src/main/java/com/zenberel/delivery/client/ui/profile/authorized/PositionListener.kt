/*
 * Implements one callback whose behaviour is picked by caseIndex. capturedTarget and captured are
 * bound when the object is built, and p1 is the argument passed to each call. Each branch casts
 * these three values to the types it expects, so a value of another type throws
 * ClassCastException. The branches show a snackbar for a picked list item, hand work to
 * FractionDragHandler or StateSaveTask, read or insert an Attribution over a SQL connection,
 * forward camera moves, or add a map marker. Most branches return Unit.
 */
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
 * The meaning of capturedTarget and captured depends on caseIndex, and they keep their values for
 * the object's lifetime.
 */
class PositionListener(
    val caseIndex: Int,
    val capturedTarget: Any?,
    val captured: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // Only case 22 reads or writes campaign and result.
        var campaign: String? = null
        var result: Any? = null
        when (caseIndex) {
            3 -> {
                val fragment = capturedTarget as TestUtilsListFragment
                val list = captured as List<*>
                // p1 is an index into list, so an index outside the list throws
                // IndexOutOfBoundsException. For example, with list ["A", "B"] and p1 = 1 the
                // snackbar reads "Selected B".
                val intValue = p1 as Int
                fragment.showSnackbar("Selected " + list[intValue], SnackbarStyle.NEUTRAL)
                return Unit
            }
            // Returns whatever computeDragFraction returns, without changing it.
            10 -> return FractionDragHandler.computeDragFraction(capturedTarget as Function1<Float, Unit>, captured as PointerInputScope, p1 as Offset)
            // Builds a new StateSaveTask from the same three values on every call and returns the
            // result of invoking it with p1.
            14, 15 -> return StateSaveTask(caseIndex, capturedTarget, captured).invoke(p1)
            22 -> {
                val dao = capturedTarget as AttributionDao2
                val source = captured as AttributionSource?
                val connection = p1 as SqlConnection
                run {
                    val statement = connection.prepare("SELECT * FROM Attribution WHERE attributionSource = ?")
                    try {
                        val sourceName: String? = source?.toString()
                        if (sourceName == null) statement.bindNull(1) else statement.bindText(1, sourceName)
                        // Columns are looked up by name before stepping, and getColumnIndexOrThrow
                        // throws if any of the four is missing from the result.
                        val sourceIndex = getColumnIndexOrThrow(statement, "attributionSource")
                        val mediaSourceIndex = getColumnIndexOrThrow(statement, "mediaSource")
                        val campaignIndex = getColumnIndexOrThrow(statement, "campaign")
                        val installTimeIndex = getColumnIndexOrThrow(statement, "installTime")
                        // Only the first matching row is read. With no row, result stays null and null
                        // is returned.
                        if (statement.step()) {
                            val storedSource: String? = if (statement.isNull(sourceIndex)) null else statement.getText(sourceIndex)
                            // valueOf throws IllegalArgumentException when the stored text is not
                            // the name of an AttributionSource constant.
                            val attributionSource: AttributionSource? = if (storedSource == null) null else AttributionSource.valueOf(storedSource)
                            if (attributionSource == null) throw IllegalStateException("Expected NON-NULL 'ru.mibetec.model.attribution.local.AttributionSource', but it was NULL.")
                            val mediaSource = statement.getText(mediaSourceIndex)
                            // campaign is the only nullable column here. campaign stays null when it is
                            // NULL, and the Attribution gets a null campaign.
                            if (!statement.isNull(campaignIndex)) {
                                campaign = statement.getText(campaignIndex)
                                result = campaign
                            }
                            // installTime is stored as a Long and turned into a DateTime by
                            // DateTimeAdapter. A null conversion fails on the next line.
                            val time = DateTimeAdapter.toDateTime(statement.getLong(installTimeIndex))
                            if (time == null) throw IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.")
                            // This overwrites the campaign string assigned to result above, so the
                            // method only ever returns an Attribution or null.
                            result = Attribution(attributionSource, mediaSource, campaign, time)
                        }
                        return result
                    } finally {
                        // Runs on the return path and when an exception is thrown, so the
                        // statement is closed either way.
                        statement.close()
                    }
                }
            }
            23 -> {
                val dao = capturedTarget as AttributionDao2
                val attribution = captured as Attribution
                val connection = p1 as SqlConnection
                run {
                    // Writes attribution through the dao's insertion adapter on the connection the
                    // caller supplied.
                    dao.insertionAdapter.insert(connection, attribution)
                    return Unit
                }
            }
            27 -> {
                // The Ref.ObjectRef wrapper means each call reads the state's current value, so a
                // change made after construction is seen here.
                val cameraState = capturedTarget as Ref.ObjectRef<CameraState>
                val fragment = captured as DoubleGisWrapperFragment
                val position = p1 as CameraPosition
                run {
                    // The position is forwarded only if the shared camera state reads BUSY at the
                    // moment it arrives. Other states drop it.
                    if (cameraState.element == CameraState.BUSY) fragment.onCameraChange.invoke(DoubleGisWrapperFragment.toMapPosition(position))
                    return Unit
                }
            }
            else -> {
                // Any caseIndex not matched above lands here.
                val fragment = capturedTarget as DoubleGisWrapperFragment
                val markerData = captured as MarkerData
                val map = p1 as Map
                run {
                    val sdkContext = fragment.sdkContext
                    val markerImage = markerData.markerImage
                    // The marker bitmap becomes an SDK image through the fragment's SDK context.
                    val image = imageFromBitmap(sdkContext, markerImage.bitmap)
                    val markerAnchor = markerImage.anchor
                    // The anchor's x and y are copied from the marker image into an SDK Anchor.
                    val anchor = Anchor(markerAnchor.x, markerAnchor.y)
                    val point = GeoPointWithElevation(markerData.lat, markerData.lng)
                    val options = MarkerOptions(position = point, icon = image, anchor = anchor)
                    val objectManager = fragment.objectManager
                    // The !! throws NullPointerException if the fragment has no objectManager when
                    // the map arrives.
                    objectManager!!.addObject(Marker(options))
                    return Unit
                }
            }
        }
    }
}
