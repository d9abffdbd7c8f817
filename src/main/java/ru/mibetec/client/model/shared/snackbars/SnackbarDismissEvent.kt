package ru.mibetec.client.model.shared.snackbars

/** Why a snackbar went away. */
enum class SnackbarDismissEvent {
    /** Its time on screen ran out. */
    TIMEOUT,

    /** The user swiped it away. */
    SWIPE,

    /** The code dismissed it. */
    MANUAL,

    /** A newer snackbar replaced it. */
    CONSECUTIVE,
}
