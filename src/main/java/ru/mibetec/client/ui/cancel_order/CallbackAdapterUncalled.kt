// CallbackAdapter's members that no caller in this app builds: the chat SDK's web-view and Calendly callbacks of another
// version R8 merged into it; moved here unchanged from CallbackAdapter.kt; out of the build (README)
package ru.mibetec.client.ui.cancel_order

import android.webkit.WebView
import io.jaldafen.android.presentation.mvp.calendly.view.CalendlyWidgetActivity
import io.jaldafen.android.presentation.mvp.popup.view.PopUpWebView
import io.jaldafen.android.presentation.mvp.web_view.ObservableWebView

internal abstract class CallbackAdapterUncalled(val target: Any?,
                      val kind: Int) :
	ObservableWebView.a {
	/**
	 * Forwards the web view callback to PopUpWebView unchanged, whatever kind is set.
	 */
	override fun b(webView: WebView?, procedureStart: Int, procedureDuration: Int, eventsTimespanCount: Int, eventsMaxCount: Int) {
		val a = target as PopUpWebView
		PopUpWebView.b0(a, webView, procedureStart,  procedureDuration, eventsTimespanCount, eventsMaxCount)
	}

	fun onCalendlyToggle(isShow: Boolean) {
		val a =  target as CalendlyWidgetActivity
		CalendlyWidgetActivity.td(a, isShow)
	}
}
