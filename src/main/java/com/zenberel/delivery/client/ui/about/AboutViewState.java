/*
 * Stands between the presenter and any attached AboutView instances, turning each view call into a
 * Moxy command. Each command is recorded in viewCommands, then forwarded to every attached view,
 * then finalized. A view that attaches later is brought up to date by replaying the queue.
 * Commands using AddToEndSingleStrategy persist, keeping the latest per type.
 * OneExecutionStateStrategy commands are delivered once and then dropped. Every method follows the
 * same create, beforeApply, forward, afterApply order; only the command type and arguments differ.
 */
package com.zenberel.delivery.client.ui.about;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

/**
 * The views and viewCommands fields come from MvpViewState. The views field holds the currently
 * attached AboutView instances, and viewCommands is the queue replayed to views when they attach.
 */
public final class AboutViewState extends MvpViewState<AboutView> implements AboutView {

    /**
     * The report text persists; calling this twice with "A" then "B" leaves one queued command
     * with "B".
     */
    @Override
    public void setReportButtonText(String text) {
        AboutView$$State$SetReportButtonTextCommand aboutView$$State$SetReportButtonTextCommand = new AboutView$$State$SetReportButtonTextCommand(this, text);
        // beforeApply runs before the view check, so the call is recorded even when nothing is
        // attached and can be replayed later.
        this.viewCommands.beforeApply(aboutView$$State$SetReportButtonTextCommand);
        // With no view attached, afterApply is skipped. A persisting command stays in the queue,
        // and a one-execution command also stays until a view attaches and receives it.
        if (hasNotView()) {
            return;
        }
        // The raw Iterator is cast per element. Each attached view is called directly with the
        // same argument the command holds, rather than through the command's apply.
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).setReportButtonText(text);
        }

        // afterApply runs only after every attached view was called. For one-execution commands
        // this is where they leave the queue.
        this.viewCommands.afterApply(aboutView$$State$SetReportButtonTextCommand);
    }

    /**
     * Since show and hide are separate command types, both can sit in the queue. Calling hide,
     * show, then hide again yields the queue [show, hide], so a new view ends with the logo
     * hidden.
     */
    @Override
    public void hideAppLogo() {
        AboutView$$State$HideAppLogoCommand aboutView$$State$HideAppLogoCommand = new AboutView$$State$HideAppLogoCommand(this);
        this.viewCommands.beforeApply(aboutView$$State$HideAppLogoCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).hideAppLogo();
        }

        this.viewCommands.afterApply(aboutView$$State$HideAppLogoCommand);
    }

    /**
     * This is one-execution: if no view is attached, the url waits in the queue, is delivered to
     * the next attached view, and is then removed, so a rotation does not reopen the PDF.
     */
    @Override
    public void openPdf(String url) {
        AboutView$$State$OpenPdfCommand aboutView$$State$OpenPdfCommand = new AboutView$$State$OpenPdfCommand(this, url);
        this.viewCommands.beforeApply(aboutView$$State$OpenPdfCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).openPdf(url);
        }

        this.viewCommands.afterApply(aboutView$$State$OpenPdfCommand);
    }

    /**
     * This is one-execution: the navigation happens once per call and is not repeated when a view
     * reattaches.
     */
    @Override
    public void openAboutServiceScreen() {
        AboutView$$State$OpenAboutServiceScreenCommand aboutView$$State$OpenAboutServiceScreenCommand = new AboutView$$State$OpenAboutServiceScreenCommand(this);
        this.viewCommands.beforeApply(aboutView$$State$OpenAboutServiceScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).openAboutServiceScreen();
        }

        this.viewCommands.afterApply(aboutView$$State$OpenAboutServiceScreenCommand);
    }

    /**
     * The hide-title command persists and is replayed to new views. With no matching show-title
     * call in AboutView, a hidden title stays hidden for later views.
     */
    @Override
    public void hideAppTitle() {
        AboutView$$State$HideAppTitleCommand aboutView$$State$HideAppTitleCommand = new AboutView$$State$HideAppTitleCommand(this);
        this.viewCommands.beforeApply(aboutView$$State$HideAppTitleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).hideAppTitle();
        }

        this.viewCommands.afterApply(aboutView$$State$HideAppTitleCommand);
    }

    /**
     * This pairs with hideAppLogo. Whichever of the two was called last ends at the end of the
     * queue and decides the logo's final visibility on replay.
     */
    @Override
    public void showAppLogo() {
        AboutView$$State$ShowAppLogoCommand aboutView$$State$ShowAppLogoCommand = new AboutView$$State$ShowAppLogoCommand(this);
        this.viewCommands.beforeApply(aboutView$$State$ShowAppLogoCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).showAppLogo();
        }

        this.viewCommands.afterApply(aboutView$$State$ShowAppLogoCommand);
    }

    /**
     * This is one-execution, like openPdf: the url is opened once and is not replayed to views
     * that attach afterwards.
     */
    @Override
    public void openExternalUrl(String url) {
        AboutView$$State$OpenExternalUrlCommand aboutView$$State$OpenExternalUrlCommand = new AboutView$$State$OpenExternalUrlCommand(this, url);
        this.viewCommands.beforeApply(aboutView$$State$OpenExternalUrlCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).openExternalUrl(url);
        }

        this.viewCommands.afterApply(aboutView$$State$OpenExternalUrlCommand);
    }

    /**
     * This is one-execution: the three strings are stored together in one command, so a pending
     * prompt is shown once with all its texts when a view attaches.
     */
    @Override
    public void showPdfViewers(String message, String okButtonText, String cancelButtonText) {
        AboutView$$State$ShowPdfViewersCommand aboutView$$State$ShowPdfViewersCommand = new AboutView$$State$ShowPdfViewersCommand(this, message, okButtonText, cancelButtonText);
        this.viewCommands.beforeApply(aboutView$$State$ShowPdfViewersCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).showPdfViewers(message, okButtonText, cancelButtonText);
        }

        this.viewCommands.afterApply(aboutView$$State$ShowPdfViewersCommand);
    }

    /**
     * This is one-execution: an error raised while no view is attached is shown once on the next
     * attach, not on every later reattach.
     */
    @Override
    public void showError(String error) {
        AboutView$$State$ShowErrorCommand aboutView$$State$ShowErrorCommand = new AboutView$$State$ShowErrorCommand(this, error);
        this.viewCommands.beforeApply(aboutView$$State$ShowErrorCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).showError(error);
        }

        this.viewCommands.afterApply(aboutView$$State$ShowErrorCommand);
    }

    /**
     * The version text persists, with only the latest value kept for replay.
     */
    @Override
    public void setAppVersion(String appVersion) {
        AboutView$$State$SetAppVersionCommand aboutView$$State$SetAppVersionCommand = new AboutView$$State$SetAppVersionCommand(this, appVersion);
        this.viewCommands.beforeApply(aboutView$$State$SetAppVersionCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).setAppVersion(appVersion);
        }

        this.viewCommands.afterApply(aboutView$$State$SetAppVersionCommand);
    }

    /**
     * The EULA text persists, with only the latest value kept for replay.
     */
    @Override
    public void setEulaButtonText(String text) {
        AboutView$$State$SetEulaButtonTextCommand aboutView$$State$SetEulaButtonTextCommand = new AboutView$$State$SetEulaButtonTextCommand(this, text);
        this.viewCommands.beforeApply(aboutView$$State$SetEulaButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).setEulaButtonText(text);
        }

        this.viewCommands.afterApply(aboutView$$State$SetEulaButtonTextCommand);
    }

    /**
     * The privacy-policy text persists, with only the latest value kept for replay.
     */
    @Override
    public void setPrivacyPolicyButtonText(String text) {
        AboutView$$State$SetPrivacyPolicyButtonTextCommand aboutView$$State$SetPrivacyPolicyButtonTextCommand = new AboutView$$State$SetPrivacyPolicyButtonTextCommand(this, text);
        this.viewCommands.beforeApply(aboutView$$State$SetPrivacyPolicyButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).setPrivacyPolicyButtonText(text);
        }

        this.viewCommands.afterApply(aboutView$$State$SetPrivacyPolicyButtonTextCommand);
    }

    /**
     * The title text persists, with only the latest value kept for replay.
     */
    @Override
    public void setAppTitle(String appTitle) {
        AboutView$$State$SetAppTitleCommand aboutView$$State$SetAppTitleCommand = new AboutView$$State$SetAppTitleCommand(this, appTitle);
        this.viewCommands.beforeApply(aboutView$$State$SetAppTitleCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).setAppTitle(appTitle);
        }

        this.viewCommands.afterApply(aboutView$$State$SetAppTitleCommand);
    }

    /**
     * The about-service text persists, with only the latest value kept for replay.
     */
    @Override
    public void setAboutServiceButtonText(String text) {
        AboutView$$State$SetAboutServiceButtonTextCommand aboutView$$State$SetAboutServiceButtonTextCommand = new AboutView$$State$SetAboutServiceButtonTextCommand(this, text);
        this.viewCommands.beforeApply(aboutView$$State$SetAboutServiceButtonTextCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).setAboutServiceButtonText(text);
        }

        this.viewCommands.afterApply(aboutView$$State$SetAboutServiceButtonTextCommand);
    }

    /**
     * This is one-execution: the report screen opens once per call and not again on reattach.
     */
    @Override
    public void openReportScreen() {
        AboutView$$State$OpenReportScreenCommand aboutView$$State$OpenReportScreenCommand = new AboutView$$State$OpenReportScreenCommand(this);
        this.viewCommands.beforeApply(aboutView$$State$OpenReportScreenCommand);
        if (hasNotView()) {
            return;
        }
        Iterator views = this.views.iterator();
        while (views.hasNext()) {
            ((AboutView) views.next()).openReportScreen();
        }

        this.viewCommands.afterApply(aboutView$$State$OpenReportScreenCommand);
    }
}
