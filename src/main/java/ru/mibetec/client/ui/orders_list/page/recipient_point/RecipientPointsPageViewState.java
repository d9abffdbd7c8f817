/*
 * Forwards every call on the recipient-points page view to the attached views and records each
 * call as a Moxy command, so views attached later can be brought up to date. Each method follows
 * one fixed order. It builds a command holding the call's arguments and passes it to the shared
 * command queue. It returns early when no view is attached, otherwise calls the same method on
 * each attached view, then passes the command to the queue once more. The strategy bound to each
 * command, not this class, decides which recorded calls are kept for replay.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point;

import java.util.List;

import moxy.viewstate.MvpViewState;

public final class RecipientPointsPageViewState extends MvpViewState<RecipientPointsPageView> implements RecipientPointsPageView {
    @Override
    public void hideDaltaTra() {
        // The command is built first and unconditionally, because recording it is the only way a
        // view that attaches later learns about this call.
        RecipientPointsPageView$$State$HideDaltaTraCommand
            hideDaltaTraCommand =
            new RecipientPointsPageView$$State$HideDaltaTraCommand(this);
        // beforeApply must precede the view check; moving it below the early return would lose
        // calls made while the screen has no view.
        viewCommands.beforeApply(hideDaltaTraCommand);

        // With no view the method ends here, so afterApply is never reached and the queued command
        // waits for the next attach.
        if (hasNotView()) {
            return;
        }

        // views comes from MvpViewState; each one receives the identical call, in that
        // collection's iteration order.
        for (RecipientPointsPageView view : views) {
            view.hideDaltaTra();
        }

        // Runs only after all views have handled the call, letting the command's strategy update
        // the queue now that delivery happened.
        viewCommands.afterApply(hideDaltaTraCommand);
    }

    @Override
    public void showEmptyCaption() {
        // Same steps as above; showing and hiding the caption are separate commands, so what a
        // late view sees depends on what the queue keeps.
        RecipientPointsPageView$$State$ShowEmptyCaptionCommand showEmptyCaptionCommand = new RecipientPointsPageView$$State$ShowEmptyCaptionCommand(this);
        viewCommands.beforeApply(showEmptyCaptionCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.showEmptyCaption();
        }

        viewCommands.afterApply(showEmptyCaptionCommand);
    }

    @Override
    public void loadingFinished() {
        // loadingFinished takes no argument, so its command records nothing but the fact that the
        // call was made.
        RecipientPointsPageView$$State$LoadingFinishedCommand loadingFinishedCommand = new RecipientPointsPageView$$State$LoadingFinishedCommand(this);
        viewCommands.beforeApply(loadingFinishedCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.loadingFinished();
        }

        viewCommands.afterApply(loadingFinishedCommand);
    }

    @Override
    public void showProgressBar() {
        // Showing and hiding the progress bar each produce their own command, in the order the
        // presenter calls them.
        RecipientPointsPageView$$State$ShowProgressBarCommand showProgressBarCommand = new RecipientPointsPageView$$State$ShowProgressBarCommand(this);
        viewCommands.beforeApply(showProgressBarCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.showProgressBar();
        }

        viewCommands.afterApply(showProgressBarCommand);
    }

    @Override
    public void lockScrolling() {
        // Locking and unlocking scrolling are recorded as separate commands; neither one cancels
        // the other within this class.
        RecipientPointsPageView$$State$LockScrollingCommand lockScrollingCommand = new RecipientPointsPageView$$State$LockScrollingCommand(this);
        viewCommands.beforeApply(lockScrollingCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.lockScrolling();
        }

        viewCommands.afterApply(lockScrollingCommand);
    }

    @Override
    public void setEmptyCaptionText(String text) {
        // The text is given to the command together with this view state, so a replay can hand a
        // view the same string.
        RecipientPointsPageView$$State$SetEmptyCaptionTextCommand setEmptyCaptionTextCommand = new RecipientPointsPageView$$State$SetEmptyCaptionTextCommand(this, text);
        viewCommands.beforeApply(setEmptyCaptionTextCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.setEmptyCaptionText(text);
        }

        viewCommands.afterApply(setEmptyCaptionTextCommand);
    }

    @Override
    public void showLoadingMore() {
        // Loading-more and loading-top indicators are independent commands; showing one does not
        // hide the other here.
        RecipientPointsPageView$$State$ShowLoadingMoreCommand showLoadingMoreCommand = new RecipientPointsPageView$$State$ShowLoadingMoreCommand(this);
        viewCommands.beforeApply(showLoadingMoreCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.showLoadingMore();
        }

        viewCommands.afterApply(showLoadingMoreCommand);
    }

    @Override
    public void hideLoadingTop() {
        RecipientPointsPageView$$State$HideLoadingTopCommand hideLoadingTopCommand = new RecipientPointsPageView$$State$HideLoadingTopCommand(this);
        viewCommands.beforeApply(hideLoadingTopCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.hideLoadingTop();
        }

        viewCommands.afterApply(hideLoadingTopCommand);
    }

    @Override
    public void appearScrollUpButtonIfNeeded() {
        // The view method decides whether the button is actually needed; this class only records
        // and forwards the request.
        RecipientPointsPageView$$State$AppearScrollUpButtonIfNeededCommand appearScrollUpButtonIfNeededCommand = new RecipientPointsPageView$$State$AppearScrollUpButtonIfNeededCommand(this);
        viewCommands.beforeApply(appearScrollUpButtonIfNeededCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.appearScrollUpButtonIfNeeded();
        }

        viewCommands.afterApply(appearScrollUpButtonIfNeededCommand);
    }

    @Override
    public void hideProgressBar() {
        RecipientPointsPageView$$State$HideProgressBarCommand hideProgressBarCommand = new RecipientPointsPageView$$State$HideProgressBarCommand(this);
        viewCommands.beforeApply(hideProgressBarCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.hideProgressBar();
        }

        viewCommands.afterApply(hideProgressBarCommand);
    }

    @Override
    public void scrollUp() {
        // scrollUp carries no argument, so the command records only that a scroll to the top was
        // requested.
        RecipientPointsPageView$$State$ScrollUpCommand scrollUpCommand = new RecipientPointsPageView$$State$ScrollUpCommand(this);
        viewCommands.beforeApply(scrollUpCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.scrollUp();
        }

        viewCommands.afterApply(scrollUpCommand);
    }

    @Override
    public void disappearScrollUpButtonIfNeeded() {
        // Counterpart of appearScrollUpButtonIfNeeded, recorded as a separate command rather than
        // as a flag.
        RecipientPointsPageView$$State$DisappearScrollUpButtonIfNeededCommand disappearScrollUpButtonIfNeededCommand = new RecipientPointsPageView$$State$DisappearScrollUpButtonIfNeededCommand(this);
        viewCommands.beforeApply(disappearScrollUpButtonIfNeededCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.disappearScrollUpButtonIfNeeded();
        }

        viewCommands.afterApply(disappearScrollUpButtonIfNeededCommand);
    }

    @Override
    public void showLoadingTop() {
        // Paired with hideLoadingTop; both pass through the queue, so a late view can see the
        // latest call the strategy kept.
        RecipientPointsPageView$$State$ShowLoadingTopCommand showLoadingTopCommand = new RecipientPointsPageView$$State$ShowLoadingTopCommand(this);
        viewCommands.beforeApply(showLoadingTopCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.showLoadingTop();
        }

        viewCommands.afterApply(showLoadingTopCommand);
    }

    @Override
    public void setItems(List ordersSection) {
        // The same list reference goes to the command and to every attached view; this method
        // makes no copy of it.
        RecipientPointsPageView$$State$SetItemsCommand setItemsCommand = new RecipientPointsPageView$$State$SetItemsCommand(this, ordersSection);
        viewCommands.beforeApply(setItemsCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.setItems(ordersSection);
        }

        viewCommands.afterApply(setItemsCommand);
    }

    @Override
    public void showMessage(String message) {
        // The message is passed into the command before delivery, so the queue holds it alongside
        // the call.
        RecipientPointsPageView$$State$ShowMessageCommand showMessageCommand = new RecipientPointsPageView$$State$ShowMessageCommand(this, message);
        viewCommands.beforeApply(showMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.showMessage(message);
        }

        viewCommands.afterApply(showMessageCommand);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // The parameter is named errorMessage here but message in the interface; the same string
        // goes to the command and to each view.
        RecipientPointsPageView$$State$ShowErrorMessageCommand showErrorMessageCommand = new RecipientPointsPageView$$State$ShowErrorMessageCommand(this, errorMessage);
        viewCommands.beforeApply(showErrorMessageCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.showErrorMessage(errorMessage);
        }

        viewCommands.afterApply(showErrorMessageCommand);
    }

    @Override
    public void hideLoadingMore() {
        // Ends the loading-more indicator; forwarding stops early, as in every other method, when
        // no view is attached.
        RecipientPointsPageView$$State$HideLoadingMoreCommand hideLoadingMoreCommand = new RecipientPointsPageView$$State$HideLoadingMoreCommand(this);
        viewCommands.beforeApply(hideLoadingMoreCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.hideLoadingMore();
        }

        viewCommands.afterApply(hideLoadingMoreCommand);
    }

    @Override
    public void unlockScrolling() {
        // Unlocking follows the same queue-then-forward order as lockScrolling, so calls made in
        // sequence keep that sequence.
        RecipientPointsPageView$$State$UnlockScrollingCommand unlockScrollingCommand = new RecipientPointsPageView$$State$UnlockScrollingCommand(this);
        viewCommands.beforeApply(unlockScrollingCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.unlockScrolling();
        }

        viewCommands.afterApply(unlockScrollingCommand);
    }

    @Override
    public void hideRefreshing() {
        // Showing and hiding the refresh indicator are separate commands; this method sends only
        // the hide call.
        RecipientPointsPageView$$State$HideRefreshingCommand hideRefreshingCommand = new RecipientPointsPageView$$State$HideRefreshingCommand(this);
        viewCommands.beforeApply(hideRefreshingCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.hideRefreshing();
        }

        viewCommands.afterApply(hideRefreshingCommand);
    }

    @Override
    public void showRefreshing() {
        RecipientPointsPageView$$State$ShowRefreshingCommand showRefreshingCommand = new RecipientPointsPageView$$State$ShowRefreshingCommand(this);
        viewCommands.beforeApply(showRefreshingCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.showRefreshing();
        }

        viewCommands.afterApply(showRefreshingCommand);
    }

    @Override
    public void hideEmptyCaption() {
        // With setEmptyCaptionText and showEmptyCaption, this makes three separate commands that
        // all act on one caption.
        RecipientPointsPageView$$State$HideEmptyCaptionCommand hideEmptyCaptionCommand = new RecipientPointsPageView$$State$HideEmptyCaptionCommand(this);
        viewCommands.beforeApply(hideEmptyCaptionCommand);

        if (hasNotView()) {
            return;
        }

        for (RecipientPointsPageView view : views) {
            view.hideEmptyCaption();
        }

        viewCommands.afterApply(hideEmptyCaptionCommand);
    }
}
