/*
 * Groups an ElementFillers and a SnackBarFillers as read-only properties.
 */
package dranonix

class ModalWindowFillers(
    val modalWindowFiller: ElementFillers,
    val snackBarFiller: SnackBarFillers,
    frequencyDataFiller: Companion
)
