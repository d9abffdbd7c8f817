package ru.mibetec.base.ui.snackbar

import com.zenberel.delivery.client.login_ui.person.ActionTask
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.joda.time.base.BaseDuration
import ru.mibetec.base.utils.observeOnMainCompletable

/** Case 9 of app.compose.order.DispatchThunk: starts the timer that dismisses a shown snackbar. */
class SnackbarAutoDismissAction(val firstArg: Any?, val secondArg: Any?, val thirdArg: Any?) : () -> Any? {
    override fun invoke(): Any? {
        val builder: SnackbarBuilder = firstArg as SnackbarBuilder
        val control: SnackbarControl = secondArg as SnackbarControl
        val manager: SnackbarManager = thirdArg as SnackbarManager
        val duration: BaseDuration? = builder.duration
        val millis: Long
        // An explicit duration always wins, even when an action is present. With no
        // duration and no action, the time is 8000 ms.
        if (duration != null) {
            millis = duration.millis
        } else if (builder.action != null) {
            // Display time grows with the text length, kept between 3 and 8 seconds
            val textMillis: Long = builder.text.length * 50L
            val actionLabel: CharSequence? = builder.actionLabel
            // Text and label are each 50 ms per character. For example, 100 + 10
            // characters gives 5500 ms, while 40 + 6 characters gives 2300 ms, raised to
            // 3000.
            millis = ((if (actionLabel != null) actionLabel.length else 0) * 50L + textMillis).coerceIn(3000L, 8000L)
        } else {
            millis = 8000L
        }
        val timer: Completable = Completable.timer(millis, TimeUnit.MILLISECONDS, Schedulers.computation())
        // The timer runs on the computation scheduler and completes on the main thread. Its
        // subscription is kept in dismissTimer.
        control.dismissTimer = timer.observeOnMainCompletable().subscribe(ActionTask(6, manager, builder))
        return Unit
    }
}
