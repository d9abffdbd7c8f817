package clipboard

/** Puts text on the system clipboard, as the presenters that copy codes, phones and ids call it. */
interface ClipboardProvider {
    fun copy(text: String)
}
