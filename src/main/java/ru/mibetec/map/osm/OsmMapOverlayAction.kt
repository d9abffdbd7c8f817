package ru.mibetec.map.osm

/**
 * @property fragment `OsmMapWrapperFragment` reference
 * @property mode Action to run:
 * * 0 - Clear all map overlays
 * * any other value - Move the map to its current center
 */
internal class OsmMapOverlayAction(
    private val fragment: OsmMapWrapperFragment,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        // Any non-zero mode reads the center now but passes the move to runWhenReady instead of
        // running it.
        when (mode) {
            0 -> {
                // Handle each overlay, then remove them all
                fragment.binding.map.overlays.forEach { it.onDetach(fragment.binding.map) }
                // Must follow the call above, which receives this same live list; clearing first
                // would hand it an empty list.
                fragment.binding.map.overlays.clear()
            }
            else -> fragment.runWhenReady(
                MoveMapAction(
                    fragment,
                    fragment.getMapCenterLatLng().latitude,
                    fragment.getMapCenterLatLng().longitude,
                    0
                )
            )
        }
    }
}
