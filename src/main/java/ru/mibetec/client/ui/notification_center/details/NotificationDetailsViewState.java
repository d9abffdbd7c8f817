/*
 * Stands between a presenter and its attached Moxy views, so each interface call reaches the views
 * now and can be replayed to views that attach later. Every method follows one sequence: build a
 * command object holding its arguments, hand it to viewCommands.beforeApply, return if hasNotView
 * reports no attached view, otherwise call the same method on each view in views, then call
 * viewCommands.afterApply. The views collection and the viewCommands queue come from MvpViewState
 * and are shared by all methods.
 */
package ru.mibetec.client.ui.notification_center.details;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

import ru.mibetec.base.model.order.OrderFormType;

public final class NotificationDetailsViewState extends MvpViewState<NotificationDetailsView> implements NotificationDetailsView {

    /**
     * The pattern shown here is repeated by every method below; a no-argument call records a
     * command holding only this view state.
     */
    @Override
    public final void hideCloseButton() {
        ViewCommand command = new NotificationDetailsView$$State$HideCloseButtonCommand(this);
        // Recording comes before the view check, so a call made while no view is attached is still
        // kept for a view that attaches later.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when no view is attached; this early return also skips afterApply,
        // leaving the command as beforeApply stored it.
        if (hasNotView()) {
            return;
        }
        // Each attached view gets the call directly, in the iteration order of the views
        // collection.
        for (NotificationDetailsView it : this.views) {
            it.hideCloseButton();
        }
        // afterApply runs only after the views have been called, letting the command's strategy
        // react to that delivery, such as dropping a command meant to run once.
        this.viewCommands.afterApply(command);
    }

    /**
     * Both the form type and the promocode go into the command, so a replay repeats the same pair;
     * neither is checked for null here.
     */
    @Override
    public final void openOrderFormWithPromocode(OrderFormType orderFormType, String promocode) {
        ViewCommand command = new NotificationDetailsView$$State$OpenOrderFormWithPromocodeCommand(this, orderFormType, promocode);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.openOrderFormWithPromocode(orderFormType, promocode);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The expiration text reaches live views now and later views through the recorded command
     * while it stays queued.
     */
    @Override
    public final void showExpiration(CharSequence expiration) {
        ViewCommand command = new NotificationDetailsView$$State$ShowExpirationCommand(this, expiration);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.showExpiration(expiration);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The single CharSequence, named groupName here, is forwarded unchanged to every attached
     * view.
     */
    @Override
    public final void showPromocodeButtons(CharSequence groupName) {
        ViewCommand command = new NotificationDetailsView$$State$ShowPromocodeButtonsCommand(this, groupName);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.showPromocodeButtons(groupName);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * With no view attached, this and hideLoading are only recorded; if both commands are still
     * held, the one recorded later is applied last on replay.
     */
    @Override
    public final void showLoading() {
        ViewCommand command = new NotificationDetailsView$$State$ShowLoadingCommand(this);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.showLoading();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The link is forwarded as given; no null or empty check happens here, so the views decide how
     * to treat it.
     */
    @Override
    public final void loadImage(String link) {
        ViewCommand command = new NotificationDetailsView$$State$LoadImageCommand(this, link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.loadImage(link);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Counterpart of showPromocodeButtons, carrying no text.
     */
    @Override
    public final void hidePromocodeButtons() {
        ViewCommand command = new NotificationDetailsView$$State$HidePromocodeButtonsCommand(this);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.hidePromocodeButtons();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * With the views collection empty, the message is recorded but shown to no view at this point.
     */
    @Override
    public final void showMessage(String message) {
        ViewCommand command = new NotificationDetailsView$$State$ShowMessageCommand(this, message);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.showMessage(message);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Same record-then-deliver path as showMessage, through its own command type.
     */
    @Override
    public final void showError(String errorMessage) {
        ViewCommand command = new NotificationDetailsView$$State$ShowErrorCommand(this, errorMessage);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.showError(errorMessage);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The command holds the title, so a view attached after this call can still receive it on
     * replay.
     */
    @Override
    public final void setTitle(String title) {
        ViewCommand command = new NotificationDetailsView$$State$SetTitleCommand(this, title);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.setTitle(title);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Counterpart of showExpiration; with several views attached, each hides its expiration.
     */
    @Override
    public final void hideExpiration() {
        ViewCommand command = new NotificationDetailsView$$State$HideExpirationCommand(this);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.hideExpiration();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The discount CharSequence is passed on untouched; nothing is formatted or validated at this
     * level.
     */
    @Override
    public final void showDiscount(CharSequence discount) {
        ViewCommand command = new NotificationDetailsView$$State$ShowDiscountCommand(this, discount);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.showDiscount(discount);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void hideLoading() {
        ViewCommand command = new NotificationDetailsView$$State$HideLoadingCommand(this);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.hideLoading();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Counterpart of showDiscount, taking no argument.
     */
    @Override
    public final void hideDiscount() {
        ViewCommand command = new NotificationDetailsView$$State$HideDiscountCommand(this);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.hideDiscount();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Acts on the promocode itself; hidePromocodeButtons is a separate command for the buttons.
     */
    @Override
    public final void hidePromoCode() {
        ViewCommand command = new NotificationDetailsView$$State$HidePromoCodeCommand(this);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.hidePromoCode();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The body string is captured in the command and delivered unchanged to each view.
     */
    @Override
    public final void setBody(String body) {
        ViewCommand command = new NotificationDetailsView$$State$SetBodyCommand(this, body);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.setBody(body);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * The CharSequence goes to each view's showCloseButton; hideCloseButton reverses it.
     */
    @Override
    public final void showCloseButton(CharSequence closeButton) {
        ViewCommand command = new NotificationDetailsView$$State$ShowCloseButtonCommand(this, closeButton);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.showCloseButton(closeButton);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Takes no argument; pairs with loadImage as the way to remove the image.
     */
    @Override
    public final void hideImage() {
        ViewCommand command = new NotificationDetailsView$$State$HideImageCommand(this);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.hideImage();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Every attached view receives openLink with the same string, so two attached views each get
     * the call.
     */
    @Override
    public final void openLink(String link) {
        ViewCommand command = new NotificationDetailsView$$State$OpenLinkCommand(this, link);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.openLink(link);
        }
        this.viewCommands.afterApply(command);
    }

    @Override
    public final void showPromoCode(CharSequence promocode) {
        ViewCommand command = new NotificationDetailsView$$State$ShowPromoCodeCommand(this, promocode);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.showPromoCode(promocode);
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Every attached view is told to dismiss; with none attached, the command waits in
     * viewCommands if its strategy keeps it.
     */
    @Override
    public final void dismiss() {
        ViewCommand command = new NotificationDetailsView$$State$DismissCommand(this);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.dismiss();
        }
        this.viewCommands.afterApply(command);
    }

    /**
     * Like dismiss, carries no data, only the instruction to collapse each attached view.
     */
    @Override
    public final void collapse() {
        ViewCommand command = new NotificationDetailsView$$State$CollapseCommand(this);
        this.viewCommands.beforeApply(command);
        if (hasNotView()) {
            return;
        }
        for (NotificationDetailsView it : this.views) {
            it.collapse();
        }
        this.viewCommands.afterApply(command);
    }
}
