package dispatch

/** Told whether a web view's page loaded (true) or failed (false): the pop-up dialog's and the pop-up show's listener. */
fun interface LoadWebViewObserver {
    fun onNext(loaded: Boolean)
}
