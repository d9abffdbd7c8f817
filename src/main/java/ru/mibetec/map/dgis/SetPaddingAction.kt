/*
 * Replaces the camera padding with just the given top and bottom, leaving left and right at
 * Padding's defaults.
 */
package ru.mibetec.map.dgis

import ru.alneria.sdk.map.Map
import ru.alneria.sdk.map.Padding

class SetPaddingAction(
    private val top: Int,
    private val bottom: Int
) : (Map) -> Unit {
    override fun invoke(map: Map) {
        map.camera.padding = Padding(top = top, bottom = bottom)
    }
}
