package app.dispatch

import androidx.room.util.performBlocking
import app.autoupdate.UpdateInfoCache
import app.autoupdate.UpdateInfoDaoImpl
import app.compose.order.ZenreRixFunction
import app.insets.MarkerData
import app.navigation.Screens
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus
import com.zenberel.delivery.client.ui.test_utils.override_configs.OverrideValueFragment
import io.jaldafen.android.presentation.chat.DragGestureHandler
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import map.MapFragment
import app.actions.ActionDispatcher as EntityInsertAction

/**
 * Lambdas with two captured values merged into one class; kind picks the body. first and second
 * are cast to the types that kind expects.
 */
class SwitchLambda(val kind: Int, val first: Any?, val second: Any?) : () -> Any?, Runnable {

    override fun run() {
        invoke()
    }

    override fun invoke(): Any? = when (kind) {
        // Replaces the stored update info by the one Play reported, inside the caller's
        // transaction, so the table keeps exactly one row.
        1 -> {
            val daoImpl = (first as UpdateInfoCache).dao as UpdateInfoDaoImpl
            val info = second as AppUpdateInfo
            performBlocking(daoImpl.__db, false, true, ZenreRixFunction(3))
            val updateInfo = UpdateInfo(
                0L,
                UpdateStatus.AVAILABLE,
                info.availableVersionCode(),
                info.clientVersionStalenessDays() ?: 0
            )
            performBlocking(daoImpl.__db, false, true, EntityInsertAction(8, daoImpl, updateInfo))
        }
        // Draws the marker on the Google map with its picture, anchor and info window texts.
        3 -> {
            val marker = first as MarkerData
            (second as MapFragment).map!!.addMarker(
                MarkerOptions()
                    .position(LatLng(marker.lat, marker.lng))
                    .icon(BitmapDescriptorFactory.fromBitmap(marker.markerImage.bitmap))
                    .anchor(marker.markerImage.anchor.x, marker.markerImage.anchor.y)
                    .title(marker.title)
                    .snippet(marker.description)
            )?.also { it.tag = marker }
        }
        // The editor screen of one config field: its name is the key, its declared type picks
        // the editor.
        13 -> {
            val property = first as KProperty<*>
            Screens.fragmentScreen {
                OverrideValueFragment().apply {
                    key = property.name
                    value = second
                    valueType = (property.getter.returnType.classifier as KClass<*>).java
                }
            }
        }
        26 -> DragGestureHandler.emitFraction(first as (Float) -> Unit, second as Ref.FloatRef)
        else -> error("SwitchLambda kind $kind")
    }
}
