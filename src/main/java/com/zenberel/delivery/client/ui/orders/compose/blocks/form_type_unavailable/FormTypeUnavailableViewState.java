/*
 * Sits between a presenter and any attached FormTypeUnavailableView. Each setter wraps its
 * argument in a command and passes it to the command queue, so views attached later get it
 * replayed. It then calls the same setter on every current view. With AddToEndSingleStrategy, only
 * the latest title and the latest subtitle stay queued.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable;

import moxy.viewstate.MvpViewState;

public final class FormTypeUnavailableViewState extends MvpViewState implements FormTypeUnavailableView {

    @Override
    public final void setTitle(String text) {
        ZenreRixFormTypeUnavailableView$$State$SetTitleCommand command = new ZenreRixFormTypeUnavailableView$$State$SetTitleCommand(this, text);
        this.viewCommands.beforeApply(command);
        // With no view attached, the command is only queued and afterApply is skipped.
        if (hasNotView()) {
            return;
        }

        for(Object view: this.views) {
            ((FormTypeUnavailableView) view).setTitle(text);
        }

        this.viewCommands.afterApply(command);
    }

    @Override
    public final void setSubtitle(String subtitle) {
        ZenreRixFormTypeUnavailableView$$State$SetSubtitleCommand command = new ZenreRixFormTypeUnavailableView$$State$SetSubtitleCommand(this, subtitle);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }

        for(Object view: this.views) {
            ((FormTypeUnavailableView) view).setSubtitle(subtitle);
        }

        this.viewCommands.afterApply(command);
    }

}
