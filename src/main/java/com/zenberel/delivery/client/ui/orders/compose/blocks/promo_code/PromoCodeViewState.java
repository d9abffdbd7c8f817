/*
 * Moxy view-state proxy for PromoCodeView that lets the presenter call view methods whether or not
 * a view is attached. Each method captures its arguments in a matching command and hands it to
 * viewCommands first. It then forwards the call to every attached view and reports the command
 * applied. The queued commands are what a newly attached view gets replayed, so the shown state
 * survives view recreation.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class PromoCodeViewState extends MvpViewState<PromoCodeView> implements PromoCodeView {
    @Override
    public final void displayPromoCode(CharSequence charSequence) {
        ZenreRixPromoCodeView$$State$DisplayPromoCodeCommand zenreRixPromoCodeView$$State$DisplayPromoCodeCommand = new ZenreRixPromoCodeView$$State$DisplayPromoCodeCommand(charSequence);
        // Queued first so the command is recorded even when no view exists. With
        // add-to-end-single, an earlier displayPromoCode command is dropped.
        this.viewCommands.beforeApply(zenreRixPromoCodeView$$State$DisplayPromoCodeCommand);
        // No view: keep the command for replay and skip afterApply.
        if (this.hasNotView()) {
            return;
        }
        // Forwarded directly, not through the command's apply, to each attached view.
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PromoCodeView) iterator.next()).displayPromoCode(charSequence);
        }
        this.viewCommands.afterApply(zenreRixPromoCodeView$$State$DisplayPromoCodeCommand);
    }

    @Override
    public final void displayPromoCodeError(CharSequence charSequence) {
        ZenreRixPromoCodeView$$State$DisplayPromoCodeErrorCommand zenreRixPromoCodeView$$State$DisplayPromoCodeErrorCommand = new ZenreRixPromoCodeView$$State$DisplayPromoCodeErrorCommand(charSequence);
        // Error text follows the same queue-then-forward flow. Its command replaces any earlier
        // error command, so only the last error is restored.
        this.viewCommands.beforeApply(zenreRixPromoCodeView$$State$DisplayPromoCodeErrorCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PromoCodeView) iterator.next()).displayPromoCodeError(charSequence);
        }
        this.viewCommands.afterApply(zenreRixPromoCodeView$$State$DisplayPromoCodeErrorCommand);
    }

    @Override
    public final void setPromoCodeButtonState(PromoCodeButtonState promoCodeButtonState) {
        ZenreRixPromoCodeView$$State$SetPromoCodeButtonStateCommand zenreRixPromoCodeView$$State$SetPromoCodeButtonStateCommand = new ZenreRixPromoCodeView$$State$SetPromoCodeButtonStateCommand(promoCodeButtonState);
        this.viewCommands.beforeApply(zenreRixPromoCodeView$$State$SetPromoCodeButtonStateCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PromoCodeView) iterator.next()).setPromoCodeButtonState(promoCodeButtonState);
        }
        this.viewCommands.afterApply(zenreRixPromoCodeView$$State$SetPromoCodeButtonStateCommand);
    }

    @Override
    public final void setPromocodeHint(String text) {
        ZenreRixPromoCodeView$$State$SetPromocodeHintCommand zenreRixPromoCodeView$$State$SetPromocodeHintCommand = new ZenreRixPromoCodeView$$State$SetPromocodeHintCommand(text);
        // Only the latest hint survives in the queue for replay.
        this.viewCommands.beforeApply(zenreRixPromoCodeView$$State$SetPromocodeHintCommand);
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PromoCodeView) iterator.next()).setPromocodeHint(text);
        }
        this.viewCommands.afterApply(zenreRixPromoCodeView$$State$SetPromocodeHintCommand);
    }

    @Override
    public final void openSignUp(String string, String string2 , String string3) {
        // Sign-up navigation uses a one-execution strategy rather than add-to-end-single.
        ZenreRixPromoCodeView$$State$OpenSignUpCommand zenreRixPromoCodeView$$State$OpenSignUpCommand = new ZenreRixPromoCodeView$$State$OpenSignUpCommand(string, string2, string3);
        this.viewCommands.beforeApply(zenreRixPromoCodeView$$State$OpenSignUpCommand);
        // Without a view, the sign-up command waits in the queue and fires once a view attaches.
        if (this.hasNotView()) {
            return;
        }
        Iterator iterator = this.views.iterator();
        while (iterator.hasNext()) {
            ((PromoCodeView) iterator.next()).openSignUp(string, string2, string3);
        }
        // afterApply lets the one-execution strategy remove the command, so a later view does not
        // open sign-up again.
        this.viewCommands.afterApply(zenreRixPromoCodeView$$State$OpenSignUpCommand);
    }
}
