/*
 * Stands in front of every attached AppReportView so a presenter can make UI calls whether or not
 * a screen is attached at that moment. Each method wraps its arguments in a Moxy ViewCommand and
 * hands it to the shared viewCommands queue with beforeApply. If at least one view is attached, it
 * then calls the same method on each view in views and finishes with afterApply. The strategy of
 * each command decides what the queue keeps for views that attach later, so the queue, not the
 * views, holds the screen state between attachments.
 */
package ru.mibetec.client.ui.app_report.report;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;

public final class AppReportViewState extends MvpViewState<AppReportView> implements AppReportView {
    @Override
    public final void setCommentHint(String hint) {
        // The command is built before any view check so it exists even with nothing attached; it
        // receives this view state and the hint.
        ViewCommand setCommentHintCommand = new AppReportView$$State$SetCommentHintCommand(this, hint);
        // beforeApply must run first so the command enters the queue even when no view is
        // attached; moving it below the check would lose the hint for a view that attaches later.
        this.viewCommands.beforeApply(setCommentHintCommand);
        // With no view attached the method stops here, so afterApply is skipped and the queued
        // command waits for the next attach.
        if (hasNotView()) return;
        // Every attached view gets the same hint, in the iteration order of views.
        for (AppReportView view : this.views) {
            view.setCommentHint(hint);
        }
        // afterApply lets the command's strategy adjust the queue once the call has reached the
        // views.
        this.viewCommands.afterApply(setCommentHintCommand);
    }

    @Override
    public final void openScreenshotChooser() {
        // Even this one-shot request goes through the queue; whether a view that attaches later
        // also opens a chooser depends on the command's strategy, not on this method.
        ViewCommand openScreenshotChooserCommand = new AppReportView$$State$OpenScreenshotChooserCommand(this);
        this.viewCommands.beforeApply(openScreenshotChooserCommand);
        // With no view attached no chooser opens now; only the queued command remains.
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.openScreenshotChooser();
        }
        this.viewCommands.afterApply(openScreenshotChooserCommand);
    }

    @Override
    public final void setScreenshotPreview(String previewPath) {
        // previewPath is passed on unchanged; nothing here checks it for null or for an existing
        // file.
        ViewCommand setScreenshotPreviewCommand = new AppReportView$$State$SetScreenshotPreviewCommand(this, previewPath);
        this.viewCommands.beforeApply(setScreenshotPreviewCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.setScreenshotPreview(previewPath);
        }
        this.viewCommands.afterApply(setScreenshotPreviewCommand);
    }

    @Override
    public final void setSubmitButtonVisible(boolean submitButtonVisible) {
        // The boolean is held by the command, so true followed by false leaves both in the queue
        // unless the strategy drops the earlier one.
        ViewCommand setSubmitButtonVisibleCommand = new AppReportView$$State$SetSubmitButtonVisibleCommand(this, submitButtonVisible);
        this.viewCommands.beforeApply(setSubmitButtonVisibleCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            // A view attached now gets the value at once; a view that attaches later gets it only
            // from the queue.
            view.setSubmitButtonVisible(submitButtonVisible);
        }
        this.viewCommands.afterApply(setSubmitButtonVisibleCommand);
    }

    @Override
    public final void setTopicText(String topicText) {
        // topicText goes to the command and to each view exactly as given, with no trimming or
        // null check.
        ViewCommand setTopicTextCommand = new AppReportView$$State$SetTopicTextCommand(this, topicText);
        this.viewCommands.beforeApply(setTopicTextCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.setTopicText(topicText);
        }
        this.viewCommands.afterApply(setTopicTextCommand);
    }

    @Override
    public final void hideTopicError() {
        // Hiding is its own command, separate from showTopicError, so the order of these two calls
        // decides what a replayed view shows.
        ViewCommand hideTopicErrorCommand = new AppReportView$$State$HideTopicErrorCommand(this);
        this.viewCommands.beforeApply(hideTopicErrorCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.hideTopicError();
        }
        this.viewCommands.afterApply(hideTopicErrorCommand);
    }

    @Override
    public final void showScreenshotButton() {
        ViewCommand showScreenshotButtonCommand = new AppReportView$$State$ShowScreenshotButtonCommand(this);
        this.viewCommands.beforeApply(showScreenshotButtonCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.showScreenshotButton();
        }
        this.viewCommands.afterApply(showScreenshotButtonCommand);
    }

    @Override
    public final void showTopicSelection(List topics) {
        // The raw List parameter still overrides the List<String> method because both erase to the
        // same signature; the same reference goes to the command and to every view.
        ViewCommand showTopicSelectionCommand = new AppReportView$$State$ShowTopicSelectionCommand(this, topics);
        this.viewCommands.beforeApply(showTopicSelectionCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.showTopicSelection(topics);
        }
        this.viewCommands.afterApply(showTopicSelectionCommand);
    }

    @Override
    public final void showScreenshotPreview() {
        // Showing and hiding the preview are separate commands, so the later call wins on the
        // views attached now.
        ViewCommand showScreenshotPreviewCommand = new AppReportView$$State$ShowScreenshotPreviewCommand(this);
        this.viewCommands.beforeApply(showScreenshotPreviewCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.showScreenshotPreview();
        }
        this.viewCommands.afterApply(showScreenshotPreviewCommand);
    }

    @Override
    public final void hideScreenshotPreview() {
        ViewCommand hideScreenshotPreviewCommand = new AppReportView$$State$HideScreenshotPreviewCommand(this);
        this.viewCommands.beforeApply(hideScreenshotPreviewCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.hideScreenshotPreview();
        }
        this.viewCommands.afterApply(hideScreenshotPreviewCommand);
    }

    @Override
    public final void hideCommentError() {
        // Clears the comment error through the same queue-then-dispatch sequence as
        // showCommentError.
        ViewCommand hideCommentErrorCommand = new AppReportView$$State$HideCommentErrorCommand(this);
        this.viewCommands.beforeApply(hideCommentErrorCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.hideCommentError();
        }
        this.viewCommands.afterApply(hideCommentErrorCommand);
    }

    @Override
    public final void setScreenshotTitle(String title) {
        ViewCommand setScreenshotTitleCommand = new AppReportView$$State$SetScreenshotTitleCommand(this, title);
        this.viewCommands.beforeApply(setScreenshotTitleCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.setScreenshotTitle(title);
        }
        this.viewCommands.afterApply(setScreenshotTitleCommand);
    }

    @Override
    public final void showError(String message) {
        // An error raised while no view is attached is still queued, so it can reach a later view
        // if the strategy keeps it.
        ViewCommand showErrorCommand = new AppReportView$$State$ShowErrorCommand(this, message);
        this.viewCommands.beforeApply(showErrorCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.showError(message);
        }
        this.viewCommands.afterApply(showErrorCommand);
    }

    @Override
    public final void setSubmitProgressVisible(boolean submitProgressVisible) {
        // Progress visibility is tracked apart from the submit button's visibility, so callers set
        // each one themselves.
        ViewCommand setSubmitProgressVisibleCommand = new AppReportView$$State$SetSubmitProgressVisibleCommand(this, submitProgressVisible);
        this.viewCommands.beforeApply(setSubmitProgressVisibleCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.setSubmitProgressVisible(submitProgressVisible);
        }
        this.viewCommands.afterApply(setSubmitProgressVisibleCommand);
    }

    @Override
    public final void setScreenshotButtonText(String screenshotButtonText) {
        ViewCommand setScreenshotButtonTextCommand = new AppReportView$$State$SetScreenshotButtonTextCommand(this, screenshotButtonText);
        this.viewCommands.beforeApply(setScreenshotButtonTextCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.setScreenshotButtonText(screenshotButtonText);
        }
        this.viewCommands.afterApply(setScreenshotButtonTextCommand);
    }

    @Override
    public final void showCommentError(String errorText) {
        // errorText is queued and dispatched as given; an empty string is passed on like any other
        // text.
        ViewCommand showCommentErrorCommand = new AppReportView$$State$ShowCommentErrorCommand(this, errorText);
        this.viewCommands.beforeApply(showCommentErrorCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.showCommentError(errorText);
        }
        this.viewCommands.afterApply(showCommentErrorCommand);
    }

    @Override
    public final void setTitleText(String titleText) {
        ViewCommand setTitleTextCommand = new AppReportView$$State$SetTitleTextCommand(this, titleText);
        this.viewCommands.beforeApply(setTitleTextCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.setTitleText(titleText);
        }
        this.viewCommands.afterApply(setTitleTextCommand);
    }

    @Override
    public final void hideScreenshotButton() {
        // Hiding the screenshot button is a separate command from showScreenshotButton, so a
        // replayed view ends in whichever state the queue keeps last.
        ViewCommand hideScreenshotButtonCommand = new AppReportView$$State$HideScreenshotButtonCommand(this);
        this.viewCommands.beforeApply(hideScreenshotButtonCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.hideScreenshotButton();
        }
        this.viewCommands.afterApply(hideScreenshotButtonCommand);
    }

    @Override
    public final void setSubmitButtonText(String submitButtonText) {
        ViewCommand setSubmitButtonTextCommand = new AppReportView$$State$SetSubmitButtonTextCommand(this, submitButtonText);
        this.viewCommands.beforeApply(setSubmitButtonTextCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.setSubmitButtonText(submitButtonText);
        }
        this.viewCommands.afterApply(setSubmitButtonTextCommand);
    }

    @Override
    public final void showTopicError(String errorText) {
        // Same sequence as the other methods: queue, return early if no view is attached, dispatch
        // to all views, then afterApply.
        ViewCommand showTopicErrorCommand = new AppReportView$$State$ShowTopicErrorCommand(this, errorText);
        this.viewCommands.beforeApply(showTopicErrorCommand);
        if (hasNotView()) return;
        for (AppReportView view : this.views) {
            view.showTopicError(errorText);
        }
        this.viewCommands.afterApply(showTopicErrorCommand);
    }
}
