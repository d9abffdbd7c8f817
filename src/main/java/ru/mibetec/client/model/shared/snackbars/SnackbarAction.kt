package ru.mibetec.client.model.shared.snackbars

/** A snackbar's button; [app.snackbar.SnackbarActionConfig] holds its title, style and click. */
object SnackbarAction {

    /** COMPACT: a small button in place of the icon; FULL_WIDTH: a button across the snackbar, the icon kept. */
    enum class Style {
        COMPACT,
        FULL_WIDTH,
    }
}
