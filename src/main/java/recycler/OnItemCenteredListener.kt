package recycler

/**
 * Told the adapter position of the item that a wheel list has brought to its middle.
 */
fun interface OnItemCenteredListener {
    fun onItemCentered(position: Int)
}
