/*
 * Feeds an EditText's text changes into an Observable emitter: each onTextChanged pushes the
 * current text to the emitter, and disposing removes this watcher from the EditText.
 */
package ru.mibetec.base.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.ObservableEmitter
import io.reactivex.android.MainThreadDisposable

@Suppress("UNCHECKED_CAST")
internal class EditTextChangeDisposable(
    private val emitter: ObservableEmitter<CharSequence>,
    private val editText: EditText,
) : MainThreadDisposable(),
    TextWatcher {
    /**
     * MainThreadDisposable runs this on the main thread, even when dispose is called from another
     * thread.
     */
    override fun onDispose() {
        editText.removeTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // ignore
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int,
    ) {
        // Drops changes that arrive after disposal but before the watcher has been removed.
        if (isDisposed) {
            return
        }
        emitter.onNext(s)
    }

    override fun afterTextChanged(s: Editable?) {
        // ignore
    }
}
