package app.callbacks

/**
 * Told the state an expandable view switches to; true when it opens.
 */
fun interface StateChangedListener {
    fun onStateChanged(isExpanded: Boolean)
}
