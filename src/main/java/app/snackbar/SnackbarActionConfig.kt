/*
 * Holds a snackbar action's title, style and click callback. The secondary constructor fills in
 * the FULL_WIDTH style and a click callback that does nothing.
 */
package app.snackbar

import ru.mibetec.client.model.shared.snackbars.SnackbarAction

class SnackbarActionConfig(
    val title: CharSequence,
    val style: SnackbarAction.Style,
    @JvmField
    val onClickListener: () -> Unit
) {
    constructor(
        title: CharSequence,
        onClickListener: () -> Unit = {}
    ) : this(title, SnackbarAction.Style.FULL_WIDTH, onClickListener)
}
