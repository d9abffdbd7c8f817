/*
 * Runs one callback chosen by the eventType fixed at construction. Types 0 to 3 cast the value to
 * Map, then either remove or add the fragment's location source, clear its object manager, or wire
 * the fragment to a newly ready map. Any other type casts it to RenderedObjectInfo and forwards a
 * matching emptyItems entry. A value whose type doesn't fit the eventType throws
 * ClassCastException.
 */
package ru.mibetec.map.dgis

import app.compose.cache.ZenreRixLambda
import com.zenberel.delivery.client.ui.profile.authorized.PositionListener
import kotlin.jvm.internal.Ref
import ru.alneria.sdk.map.CameraState
import ru.alneria.sdk.map.Gesture
import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.MapObjectManager
import ru.alneria.sdk.map.MyLocationMapObjectSource
import ru.alneria.sdk.map.RenderedObjectInfo

class MapEventHandler(private val fragment: DoubleGisWrapperFragment, private val eventType: Int): Function1<Any?, Unit> {

    override fun invoke(newValue: Any?) {
        when(eventType) {
            0 -> {
                newValue as Map
                newValue.removeSource(fragment.locationObjectSource.value as MyLocationMapObjectSource)
            }
            1 -> {
                newValue as Map
                // fragment.objectManager must already be non-null, as type 3 sets it, or the !!
                // throws.
                fragment.objectManager!!.removeAll()
            }
            2 -> {
                newValue as Map
                newValue.addSource(fragment.locationObjectSource.value as MyLocationMapObjectSource)
            }
            3 -> {
                newValue as Map
                fragment.map = newValue
                fragment.objectManager = MapObjectManager(newValue)
                fragment.setMapReady(true)

                // Shared between the position and state listeners
                val currentState = Ref.ObjectRef<CameraState>()
                // Starts as FREE so the listeners have a defined state before any camera event
                // arrives.
                currentState.element = CameraState.FREE
                fragment.mapResource = newValue.camera.positionChannel.connect(
                    PositionListener(27, currentState, fragment)
                )
                fragment.overlayResource = newValue.camera.stateChannel.connect(ZenreRixLambda(currentState, 18, fragment, newValue))

                val manager = fragment.binding.mapView.gestureManager!!
                manager.disableGesture(Gesture.TILT)
            }
            else -> {
                newValue as RenderedObjectInfo
                // Compares each pair's second component with the tapped item. Only the first
                // match's first component reaches emptyAction, and no match does nothing.
                val first = fragment.emptyItems.firstOrNull { (first, second) ->
                    second == newValue.item.item
                }
                if(first != null) {
                    fragment.emptyAction(first.first)
                }
            }
        }
    }
}
