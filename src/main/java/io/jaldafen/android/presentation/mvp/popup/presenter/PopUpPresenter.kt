package io.jaldafen.android.presentation.mvp.popup.presenter

import app.ui.listeners.ScreenView
import io.jaldafen.android.application.ApplicationContext

/**
 * Presenter of the pop-up dialog (app.ui.listeners.PopUpDialog): it shows a pop-up's blocks in the
 * pop-up page, follows the page's calls (PopUpJSInterface) and the keyboard, and closes the dialog.
 */
class PopUpPresenter(private val view: ScreenView) {

    private var closed = false

    /**
     * Shows a pop-up: its background colour, then the page that draws its blocks; the page's load is
     * reported to the SDK's pop-up events, which store the pop-up as shown.
     */
    fun showPopUp(popUpId: String, popUpBlocks: String, popUpBkg: String) {
        closed = false
        view.showWarning(popUpBkg)
        view.bindWebViewObserver { ApplicationContext.popUpEvents.webViewLoaded.tryEmit(it) }
        view.showError(popUpBlocks)
    }

    /** The page loaded: it gets the pop-up's blocks to draw. */
    fun onPageLoaded(contentJson: String) {
        if (!closed && contentJson.isNotEmpty()) view.showMessage("window.showPopUp($contentJson)")
    }

    /** The close button or the page closes the pop-up. */
    fun close() {
        if (!closed) view.showProgress()
    }

    /** The dialog was dismissed: later calls of the page are dropped. */
    fun onDismissed() {
        closed = true
    }

    /** The keyboard opened: the page gets room for it and keeps its focus. */
    fun onKeyboardShown() {
        if (!closed) view.showRetry()
    }

    /** The keyboard closed: the pop-up scrolls back to where it was. */
    fun onKeyboardHidden() {
        if (!closed) view.hideKeyboard()
    }

    /** The page's content is [height] dp high. */
    fun onHeightChanged(height: Int) {
        if (!closed) view.showToastRes(height)
    }

    /** A field of the page [offset] dp from its top took the focus. */
    fun onInputFocused(offset: Int) {
        if (!closed) view.showTitleRes(offset)
    }

    /** A link of the pop-up was tapped. */
    fun onLinkClicked(url: String) {
        if (!closed) view.openLink(url)
    }
}
