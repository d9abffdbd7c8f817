/*
 * Relays presenter calls to attached OrdersPageView instances through Moxy's command queue. Each
 * method wraps the call and its arguments in a command object, hands it to viewCommands, and then,
 * if any views are attached, invokes the same method on each of them. The command is queued even
 * when no view is attached, so a view that attaches later gets the stored commands replayed by
 * MvpViewState. Each method runs the same order: build the command, beforeApply, deliver to each
 * view, afterApply. How long a command stays queued is decided by the strategy of its command
 * class, not here.
 */
package ru.mibetec.client.ui.orders_list.page.order;

import android.net.Uri;

import java.util.Iterator;
import java.util.List;

import app.dialog.AlertMessage;
import moxy.viewstate.MvpViewState;

/**
 * Implements the view interface itself, so it can be used wherever an OrdersPageView is expected,
 * whether or not a real view exists.
 */
public final class OrdersPageViewState extends MvpViewState<OrdersPageView> implements OrdersPageView {
    @Override
    public final void hideDaltaTra() {
        // The command is built before checking for views, so the call is recorded even when
        // nothing is attached yet.
        OrdersPageView$$State$HideDaltaTraCommand command = new OrdersPageView$$State$HideDaltaTraCommand(this);
        // beforeApply lets the command's strategy decide how it joins the queue, for example
        // appended, replacing an earlier one, or not kept at all.
        this.viewCommands.beforeApply(command);
        // hasNotView is true when the views collection is empty; then nothing is delivered and
        // afterApply is skipped.
        if (!this.hasNotView()) {
            // The iterator is raw, so each element is cast back to OrdersPageView before the call.
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.hideDaltaTra();
            }

            // afterApply runs only once every attached view has received the call, giving the
            // strategy a chance to drop commands meant to run a single time.
            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showEmptyCaption() {
        // Counterpart of hideEmptyCaption; when both stay queued, replay runs them in call order,
        // so the later call decides what a newly attached view shows.
        OrdersPageView$$State$ShowEmptyCaptionCommand command = new OrdersPageView$$State$ShowEmptyCaptionCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showEmptyCaption();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void loadingFinished() {
        // Delivered to every attached view in the collection's iteration order; with one view this
        // is a single call.
        OrdersPageView$$State$LoadingFinishedCommand command = new OrdersPageView$$State$LoadingFinishedCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.loadingFinished();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showProgressBar() {
        // If hideProgressBar follows before any view attaches, replay runs both in call order, as
        // long as both commands stay queued.
        OrdersPageView$$State$ShowProgressBarCommand command = new OrdersPageView$$State$ShowProgressBarCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showProgressBar();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void lockScrolling() {
        // Paired with unlockScrolling; each call makes its own command, so locking twice queues
        // two lock commands unless the strategy collapses them.
        OrdersPageView$$State$LockScrollingCommand command = new OrdersPageView$$State$LockScrollingCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.lockScrolling();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void hideBuyoutAction() {
        // No arguments, so the command carries nothing but the method it stands for.
        OrdersPageView$$State$HideBuyoutActionCommand command = new OrdersPageView$$State$HideBuyoutActionCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.hideBuyoutAction();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void setEmptyCaptionText(String text) {
        // The text is captured in the command at call time, so a view attaching later receives
        // this same text.
        OrdersPageView$$State$SetEmptyCaptionTextCommand command = new OrdersPageView$$State$SetEmptyCaptionTextCommand(this, text);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.setEmptyCaptionText(text);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void setCreateBuyoutOrderAction(String buttonText, String descriptionText) {
        // Named buttonText and descriptionText here but title and body in the interface; the two
        // values are forwarded in the positions they arrived in.
        OrdersPageView$$State$SetCreateBuyoutOrderActionCommand command = new OrdersPageView$$State$SetCreateBuyoutOrderActionCommand(this, buttonText, descriptionText);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.setCreateBuyoutOrderAction(buttonText, descriptionText);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showLoadingMore() {
        // Counterpart of hideLoadingMore; the same queue-then-deliver order applies.
        OrdersPageView$$State$ShowLoadingMoreCommand command = new OrdersPageView$$State$ShowLoadingMoreCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showLoadingMore();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void hideEmptyActions() {
        // Counterpart of showEmptyActions; the two are separate commands, so both can sit in the
        // queue at once.
        OrdersPageView$$State$HideEmptyActionsCommand command = new OrdersPageView$$State$HideEmptyActionsCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.hideEmptyActions();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showDaltaTra() {
        // Counterpart of hideDaltaTra, built and delivered the same way.
        OrdersPageView$$State$ShowDaltaTraCommand command = new OrdersPageView$$State$ShowDaltaTraCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showDaltaTra();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showTipFinishedSuccess(String amountFormat) {
        // amountFormat is forwarded unchanged to the command and to each view; no formatting
        // happens in this class.
        OrdersPageView$$State$ShowTipFinishedSuccessCommand command = new OrdersPageView$$State$ShowTipFinishedSuccessCommand(this, amountFormat);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showTipFinishedSuccess(amountFormat);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void openUri(Uri uri) {
        // The Uri goes into the command, so a view attaching later would act on it again on replay
        // if its strategy keeps the command queued.
        OrdersPageView$$State$OpenUriCommand command = new OrdersPageView$$State$OpenUriCommand(this, uri);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.openUri(uri);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void hideTipsPopup() {
        // Pairs with showTipsPopup; no id is needed to hide it.
        OrdersPageView$$State$HideTipsPopupCommand command = new OrdersPageView$$State$HideTipsPopupCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.hideTipsPopup();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void hideLoadingTop() {
        // Counterpart of showLoadingTop.
        OrdersPageView$$State$HideLoadingTopCommand command = new OrdersPageView$$State$HideLoadingTopCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.hideLoadingTop();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showTipsPopup(int orderId, String orderStatus) {
        // orderId is an int here but a long in openQuaroTec. Moving an id from openQuaroTec to here
        // narrows it, and values above 2147483647 would not fit.
        OrdersPageView$$State$ShowTipsPopupCommand command = new OrdersPageView$$State$ShowTipsPopupCommand(this, orderId, orderStatus);
        // Both arguments are passed unchanged to the command and to every attached view.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showTipsPopup(orderId, orderStatus);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void appearScrollUpButtonIfNeeded() {
        // Whether the button is needed is left to the view; this layer forwards the call every
        // time.
        OrdersPageView$$State$AppearScrollUpButtonIfNeededCommand command = new OrdersPageView$$State$AppearScrollUpButtonIfNeededCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.appearScrollUpButtonIfNeeded();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void hideProgressBar() {
        // Counterpart of showProgressBar; with no view attached, both may wait in the queue.
        OrdersPageView$$State$HideProgressBarCommand command = new OrdersPageView$$State$HideProgressBarCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.hideProgressBar();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void scrollUp() {
        // A one-shot action; if its command stays queued, a later view scrolls up again when the
        // queue is replayed.
        OrdersPageView$$State$ScrollUpCommand command = new OrdersPageView$$State$ScrollUpCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.scrollUp();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void disappearScrollUpButtonIfNeeded() {
        // As with the appear call, the condition is checked by the view, not here.
        OrdersPageView$$State$DisappearScrollUpButtonIfNeededCommand command = new OrdersPageView$$State$DisappearScrollUpButtonIfNeededCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.disappearScrollUpButtonIfNeeded();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void setNormalIcons() {
        // setNormalIcons and setNewYearIcons are separate commands; if both are queued, replay
        // applies them in call order.
        OrdersPageView$$State$SetNormalIconsCommand command = new OrdersPageView$$State$SetNormalIconsCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.setNormalIcons();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showEmptyActions() {
        // Counterpart of hideEmptyActions.
        OrdersPageView$$State$ShowEmptyActionsCommand command = new OrdersPageView$$State$ShowEmptyActionsCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showEmptyActions();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showLoadingTop() {
        // Counterpart of hideLoadingTop.
        OrdersPageView$$State$ShowLoadingTopCommand command = new OrdersPageView$$State$ShowLoadingTopCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showLoadingTop();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void setItems(List items) {
        // The raw List matches the interface's raw parameter; every attached view receives the
        // same list instance, since nothing here copies it.
        OrdersPageView$$State$SetItemsCommand command = new OrdersPageView$$State$SetItemsCommand(this, items);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.setItems(items);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void setStaticWarning(OrdersDebtWarning warning) {
        // The same OrdersDebtWarning object is stored in the command and passed to each view.
        OrdersPageView$$State$SetStaticWarningCommand command = new OrdersPageView$$State$SetStaticWarningCommand(this, warning);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.setStaticWarning(warning);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void closeQuaroTec() {
        // This is paired with openQuaroTec(long). Both are queued, so a late view may receive one
        // or both, depending on their strategies.
        OrdersPageView$$State$CloseQuaroTecCommand command = new OrdersPageView$$State$CloseQuaroTecCommand(this);
        // Queued like any other command, even with no view attached.
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.closeQuaroTec();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showTipFinishedPending(String amountFormat) {
        // Like the success variant, it carries only the formatted amount string.
        OrdersPageView$$State$ShowTipFinishedPendingCommand command = new OrdersPageView$$State$ShowTipFinishedPendingCommand(this, amountFormat);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showTipFinishedPending(amountFormat);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showTipFinishedFail(String title, String message) {
        // Named title and message here but message and buttonText in the interface; both are
        // passed on in the positions they arrived in.
        OrdersPageView$$State$ShowTipFinishedFailCommand command = new OrdersPageView$$State$ShowTipFinishedFailCommand(this, title, message);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showTipFinishedFail(title, message);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showMessage(String message) {
        // With no view attached, whether the message is shown later depends only on this command's
        // strategy.
        OrdersPageView$$State$ShowMessageCommand command = new OrdersPageView$$State$ShowMessageCommand(this, message);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showMessage(message);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void setCreateOrderAction(String orderBody, String buttonText) {
        // The first argument is named orderBody and the second buttonText here, while the
        // interface calls them title and body; only the position is carried through.
        OrdersPageView$$State$SetCreateOrderActionCommand command = new OrdersPageView$$State$SetCreateOrderActionCommand(this, orderBody, buttonText);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.setCreateOrderAction(orderBody, buttonText);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showErrorMessage(String message) {
        // Delivered to each attached view like showMessage, through its own command class.
        OrdersPageView$$State$ShowErrorMessageCommand command = new OrdersPageView$$State$ShowErrorMessageCommand(this, message);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showErrorMessage(message);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showPaymentIncreasePopUp(AlertMessage popupMessage, List tariffs) {
        // The raw List overrides the interface's List<PaymentIncreaseOption> because both erase to
        // List, so element types are not checked at this level.
        OrdersPageView$$State$ShowPaymentIncreasePopUpCommand command = new OrdersPageView$$State$ShowPaymentIncreasePopUpCommand(this, popupMessage, tariffs);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showPaymentIncreasePopUp(popupMessage, tariffs);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void hideLoadingMore() {
        // Counterpart of showLoadingMore.
        OrdersPageView$$State$HideLoadingMoreCommand command = new OrdersPageView$$State$HideLoadingMoreCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.hideLoadingMore();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void unlockScrolling() {
        // Releases what lockScrolling set; replay keeps the two in call order if both are queued.
        OrdersPageView$$State$UnlockScrollingCommand command = new OrdersPageView$$State$UnlockScrollingCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.unlockScrolling();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void setNewYearIcons() {
        // Counterpart of setNormalIcons.
        OrdersPageView$$State$SetNewYearIconsCommand command = new OrdersPageView$$State$SetNewYearIconsCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.setNewYearIcons();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void hideRefreshing() {
        // Counterpart of showRefreshing; both go through the same queue.
        OrdersPageView$$State$HideRefreshingCommand command = new OrdersPageView$$State$HideRefreshingCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.hideRefreshing();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void openQuaroTec(long orderId) {
        // The long id is stored in the command at call time and waits in the queue until a view
        // attaches, if its strategy keeps it.
        OrdersPageView$$State$OpenQuaroTecCommand command = new OrdersPageView$$State$OpenQuaroTecCommand(this, orderId);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.openQuaroTec(orderId);
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void showRefreshing() {
        // Counterpart of hideRefreshing.
        OrdersPageView$$State$ShowRefreshingCommand command = new OrdersPageView$$State$ShowRefreshingCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.showRefreshing();
            }

            this.viewCommands.afterApply(command);
        }

    }

    @Override
    public final void hideEmptyCaption() {
        // Counterpart of showEmptyCaption; the caption text set by setEmptyCaptionText is a
        // separate command.
        OrdersPageView$$State$HideEmptyCaptionCommand command = new OrdersPageView$$State$HideEmptyCaptionCommand(this);
        this.viewCommands.beforeApply(command);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();

            while(iterator.hasNext()) {
                OrdersPageView view = (OrdersPageView)iterator.next();
                view.hideEmptyCaption();
            }

            this.viewCommands.afterApply(command);
        }

    }
}
