/*
 * Stands between a presenter and its attached notification-center views, so that calls survive
 * views detaching and reattaching. Every method follows one shape. It wraps the call and its
 * arguments in a command and passes it to the shared viewCommands queue through beforeApply. Then,
 * only if at least one view is attached, it calls the same method on each view in the views set
 * and reports completion through afterApply. The queue uses each command's Moxy strategy to decide
 * which commands are kept for replay to a view that attaches later, so the queue sees calls in the
 * order the presenter makes them.
 */
package ru.mibetec.client.ui.notification_center;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

/**
 * Implements NotificationCenterView itself, so callers use it exactly like a view; the inherited
 * views set and viewCommands queue are the only state shared across methods.
 */
public final class NotificationCenterViewState extends MvpViewState<NotificationCenterView> implements NotificationCenterView {
    @Override
    public void openNotificationDetails(long id) {
        // The id is captured in the command, so if the queue keeps it, a view attaching later
        // receives the same id on replay, for example 42.
        NotificationCenterView$$State$OpenNotificationDetailsCommand openNotificationDetailsCommand = new NotificationCenterView$$State$OpenNotificationDetailsCommand(this, id);
        // Recording happens before the view check, so even with zero attached views the command
        // enters the queue under its strategy; without this, a call made while detached would be
        // lost.
        this.viewCommands.beforeApply(openNotificationDetailsCommand);
        // hasNotView is true when no view is attached. In that case no view is called and
        // afterApply is skipped, leaving the command where beforeApply placed it until a view
        // attaches.
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                // Each attached view gets the same call with the same id, in the set's iteration
                // order; the raw Iterator needs the cast to reach the interface method.
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.openNotificationDetails(id);
            }
            // Runs only after every view has been called, letting the strategy finish its
            // bookkeeping, such as dropping a command meant to run once; if a view throws inside
            // the loop, this line is not reached.
            this.viewCommands.afterApply(openNotificationDetailsCommand);
        }
    }

    @Override
    public void showLoadingProgress() {
        // The command carries no arguments; whether a later hideLoadingProgress replaces it in the
        // queue depends on the two commands' strategies, not on this method.
        NotificationCenterView$$State$ShowLoadingProgressCommand showLoadingProgressCommand = new NotificationCenterView$$State$ShowLoadingProgressCommand(this);
        this.viewCommands.beforeApply(showLoadingProgressCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.showLoadingProgress();
            }
            this.viewCommands.afterApply(showLoadingProgressCommand);

        }
    }

    @Override
    public void unlockTitleState() {
        // Counterpart of lockTitleToExpandedState; the two are forwarded independently, so a
        // reattached view ends in whatever state the queue order of the kept commands gives.
        NotificationCenterView$$State$UnlockTitleStateCommand unlockTitleStateCommand = new NotificationCenterView$$State$UnlockTitleStateCommand(this);
        this.viewCommands.beforeApply(unlockTitleStateCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.unlockTitleState();
            }
            this.viewCommands.afterApply(unlockTitleStateCommand);

        }
    }

    @Override
    public void hideLoadingProgress() {
        NotificationCenterView$$State$HideLoadingProgressCommand hideLoadingProgressCommand = new NotificationCenterView$$State$HideLoadingProgressCommand(this);
        this.viewCommands.beforeApply(hideLoadingProgressCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.hideLoadingProgress();
            }
            this.viewCommands.afterApply(hideLoadingProgressCommand);

        }
    }

    @Override
    public void showTabs() {
        NotificationCenterView$$State$ShowTabsCommand showTabsCommand = new NotificationCenterView$$State$ShowTabsCommand(this);
        this.viewCommands.beforeApply(showTabsCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.showTabs();
            }
            this.viewCommands.afterApply(showTabsCommand);

        }
    }

    @Override
    public void setNoConnectionCaption(String text) {
        // text reaches every view unchanged; nothing here checks it for null or empty.
        NotificationCenterView$$State$SetNoConnectionCaptionCommand setNoConnectionCaptionCommand = new NotificationCenterView$$State$SetNoConnectionCaptionCommand(this, text);
        this.viewCommands.beforeApply(setNoConnectionCaptionCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.setNoConnectionCaption(text);
            }
            this.viewCommands.afterApply(setNoConnectionCaptionCommand);

        }
    }

    @Override
    public void hideTabs() {
        // Paired with showTabs; this method does not touch tab selection or highlighting.
        NotificationCenterView$$State$HideTabsCommand hideTabsCommand = new NotificationCenterView$$State$HideTabsCommand(this);
        this.viewCommands.beforeApply(hideTabsCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.hideTabs();
            }
            this.viewCommands.afterApply(hideTabsCommand);

        }
    }

    @Override
    public void lockTitleToExpandedState() {
        NotificationCenterView$$State$LockTitleToExpandedStateCommand lockTitleToExpandedStateCommand = new NotificationCenterView$$State$LockTitleToExpandedStateCommand(this);
        this.viewCommands.beforeApply(lockTitleToExpandedStateCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.lockTitleToExpandedState();
            }
            this.viewCommands.afterApply(lockTitleToExpandedStateCommand);

        }
    }

    @Override
    public void hideNoConnection() {
        // Carries no caption; a caption given earlier through setNoConnectionCaption is neither
        // cleared nor replaced by this call.
        NotificationCenterView$$State$HideNoConnectionCommand hideNoConnectionCommand = new NotificationCenterView$$State$HideNoConnectionCommand(this);
        this.viewCommands.beforeApply(hideNoConnectionCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.hideNoConnection();
            }
            this.viewCommands.afterApply(hideNoConnectionCommand);

        }
    }

    @Override
    public void highlightUnreadTab(int tabIndex) {
        // tabIndex is passed as given with no range check, so an index outside the view's tabs,
        // such as -1, reaches each view unchanged.
        NotificationCenterView$$State$HighLightUnreadTabCommand highLightUnreadTabCommand = new NotificationCenterView$$State$HighLightUnreadTabCommand(this, tabIndex);
        this.viewCommands.beforeApply(highLightUnreadTabCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.highlightUnreadTab(tabIndex);
            }
            this.viewCommands.afterApply(highLightUnreadTabCommand);

        }
    }

    @Override
    public void setTitle(String title) {
        // Captures title for replay; a null title is forwarded as is.
        NotificationCenterView$$State$SetTitleCommand setTitleCommand = new NotificationCenterView$$State$SetTitleCommand(this, title);
        this.viewCommands.beforeApply(setTitleCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.setTitle(title);
            }
            this.viewCommands.afterApply(setTitleCommand);

        }
    }

    @Override
    public void exit() {
        // Goes through the same queue as the other calls, so exit issued while no view is attached
        // waits in the queue as its strategy decides, rather than being dropped.
        NotificationCenterView$$State$ExitCommand exitCommand = new NotificationCenterView$$State$ExitCommand(this);
        this.viewCommands.beforeApply(exitCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.exit();
            }
            this.viewCommands.afterApply(exitCommand);

        }
    }

    @Override
    public void selectPage(int pageIndex) {
        // Page and tab indexes are independent here: selectPage never calls selectTab, so a
        // presenter that wants both in step must call both.
        NotificationCenterView$$State$SelectPageCommand selectPageCommand = new NotificationCenterView$$State$SelectPageCommand(this, pageIndex);
        this.viewCommands.beforeApply(selectPageCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.selectPage(pageIndex);
            }
            this.viewCommands.afterApply(selectPageCommand);

        }
    }

    @Override
    public void removeHighlightFromTab(int tabIndex) {
        // Undoes highlightUnreadTab for a single index; nothing here tracks which tabs are
        // highlighted, so the caller must pass the same index it highlighted.
        NotificationCenterView$$State$RemoveHighlightFromTabCommand removeHighlightFromTabCommand = new NotificationCenterView$$State$RemoveHighlightFromTabCommand(this, tabIndex);
        this.viewCommands.beforeApply(removeHighlightFromTabCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.removeHighlightFromTab(tabIndex);
            }
            this.viewCommands.afterApply(removeHighlightFromTabCommand);

        }
    }

    @Override
    public void showNoConnection() {
        // showNoConnection and hideNoConnection are separate commands, so each is recorded on its
        // own.
        NotificationCenterView$$State$ShowNoConnectionCommand showNoConnectionCommand = new NotificationCenterView$$State$ShowNoConnectionCommand(this);
        this.viewCommands.beforeApply(showNoConnectionCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.showNoConnection();
            }
            this.viewCommands.afterApply(showNoConnectionCommand);

        }
    }

    @Override
    public void initPages(boolean unreadExists) {
        // The boolean is captured per call, so a view attaching later replays page setup with the
        // value from whichever call the queue kept, for example false.
        NotificationCenterView$$State$InitPagesCommand initPagesCommand = new NotificationCenterView$$State$InitPagesCommand(this, unreadExists);
        this.viewCommands.beforeApply(initPagesCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.initPages(unreadExists);
            }
            this.viewCommands.afterApply(initPagesCommand);

        }
    }

    @Override
    public void selectTab(int tabIndex) {
        // Forwards tabIndex unchecked, like highlightUnreadTab; this class does not link tab and
        // page selection.
        NotificationCenterView$$State$SelectTabCommand selectTabCommand = new NotificationCenterView$$State$SelectTabCommand(this, tabIndex);
        this.viewCommands.beforeApply(selectTabCommand);
        if (!this.hasNotView()) {
            Iterator iterator = this.views.iterator();
            while (iterator.hasNext()) {
                NotificationCenterView view = (NotificationCenterView) iterator.next();
                view.selectTab(tabIndex);
            }
            this.viewCommands.afterApply(selectTabCommand);

        }
    }
}
