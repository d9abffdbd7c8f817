/*
 * Removes a dismissed snackbar's view from its container, then marks the control's snackbar not
 * visible before handing it the dismiss reason.
 */
package ru.mibetec.base.ui.snackbar

import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent

/** Case 8 of app.compose.order.DispatchThunk: takes a dismissed snackbar off the screen and reports it. */
class SnackbarDismissAction(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?) : () -> Any? {
    override fun invoke(): Any? {
        // The casts throw ClassCastException if the three arguments come in another order or type.
        val builder: SnackbarBuilder = firstArg as SnackbarBuilder
        val presentation: SnackbarControl = secondArg as SnackbarControl
        val event: SnackbarDismissEvent = thirdArg as SnackbarDismissEvent
        builder.container.removeView(builder.snackbarView)
        val snackBar: SnackbarBuilder = presentation.snackbar
        snackBar.visible = false
        snackBar.onDismissed(event)
        return Unit
    }
}
