package app.attribution

/** Callbacks without arguments picked by [kind]; 2 is a snackbar's default onShown, which does nothing. */
class LogMessageSupplier(private val kind: Int) : () -> Any? {

    override fun invoke(): Any? = Unit
}
