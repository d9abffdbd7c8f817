package ru.mibetec.base.ui.snackbar

/** Kind 27 of app.callbacks.AnimationEndAction: a snackbar's display time in ms. */
class SnackbarDisplayTime(private val owner: Any) : () -> Any? {
    override fun invoke(): Any? {
        // 50 ms a character of text and action label, kept between 3 and 8 seconds.
        val builder = owner as SnackbarBuilder
        val duration = builder.duration
        return when {
            duration != null -> duration.millis
            builder.action != null ->
                ((builder.text.length + (builder.actionLabel?.length ?: 0)) * 50L).coerceIn(3000L, 8000L)
            else -> 8000L
        }
    }
}
