/*
 * Packs a message and the ok and cancel button texts for AboutView.showPdfViewers. It applies them
 * once under OneExecutionStateStrategy, so the prompt is not shown again when a view reattaches.
 */
package com.zenberel.delivery.client.ui.about;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class AboutView$$State$ShowPdfViewersCommand extends ViewCommand<AboutView> {
    public final String cancelButtonText;
    public final String message;
    public final String okButtonText;
    final AboutViewState viewState;

    public AboutView$$State$ShowPdfViewersCommand(AboutViewState viewState, String message, String okButtonText, String cancelButtonText) {
        super("showPdfViewers", OneExecutionStateStrategy.class);
        this.viewState = viewState;
        this.message = message;
        this.okButtonText = okButtonText;
        this.cancelButtonText = cancelButtonText;
    }

    @Override
    public void apply(AboutView aboutView) {
        // Passes the fields back in the constructor's order: message, then ok text, then cancel
        // text.
        aboutView.showPdfViewers(this.message, this.okButtonText, this.cancelButtonText);
    }
}
