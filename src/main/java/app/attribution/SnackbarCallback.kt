package app.attribution

import ru.mibetec.base.ui.snackbar.SnackbarBuilder
import ru.mibetec.base.ui.snackbar.SnackbarManager.DismissDirection
import ru.mibetec.client.model.shared.snackbars.SnackbarDismissEvent

/**
 * A snackbar's default callbacks (ids 10 to 15, moved out of [RxCallbackDispatcher]): each only
 * checks the argument type and returns Unit; any other id is 15.
 */
class SnackbarCallback(
    private val id: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            10 -> {
                p1 as SnackbarDismissEvent
                Unit
            }
            11 -> {
                p1 as DismissDirection
                Unit
            }
            12 -> {
                p1 as SnackbarBuilder
                Unit
            }
            13 -> {
                p1 as SnackbarDismissEvent
                Unit
            }
            14 -> {
                p1 as SnackbarBuilder
                Unit
            }
            else -> {
                p1 as SnackbarDismissEvent
                Unit
            }
        }
    }
}
