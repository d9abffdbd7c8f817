/*
 * Applies a given top and bottom map padding through MapFragment.applyPadding, which needs a
 * non-null map.
 */
package map

class SetPaddingTask(
    private val fragment: MapFragment,
    private val top: Int,
    private val bottom: Int,
) : () -> Unit {

    override fun invoke() {
        fragment.applyPadding(fragment.map!!, top, bottom)
    }
}
