/*
 * Runnable whose kind picks the branch: kind 0 passes the view and showInput to CarrotWebView.l,
 * and any other kind focuses the view and, if showInput is true, asks the input method service to
 * show the soft keyboard.
 */
package dispatch

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import io.jaldafen.android.presentation.mvp.web_view.CarrotWebView

class ShowKeyboardTask(val view: View, val kind: Int, val showInput: Boolean) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 needs a CarrotWebView, and any other view type fails this cast with
            // ClassCastException.
            0 -> CarrotWebView.l(view as CarrotWebView, showInput)
            else -> {
                // Focus is requested even when showInput is false; if the input method service
                // lookup returns null, no keyboard request is made.
                view.requestFocus()

                if (showInput) {
                    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?)?.let { inputManager ->
                        inputManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                    }
                }
            }
        }
    }
}
