package ru.mibetec.client.model.shared.snackbars

/** The look of a snackbar message: green for success, red for an error, grey for neutral news. */
enum class SnackbarStyle {
    SUCCESS,
    ERROR,
    NEUTRAL
}
