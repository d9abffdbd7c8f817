package app.alvovik

/**
 * Remembers when the sender-name promotion was shown; AlvoVikTracker keeps the date in storage.
 */
interface AlvoVikControl {
    fun recordShown()
}
