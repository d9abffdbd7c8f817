/*
 * Moxy view state that stands between a presenter and its SyveViaPageView instances and implements
 * the same interface. Each call builds the matching command object and passes it to
 * viewCommands.beforeApply, which queues it under that command's AddToEndSingleStrategy. When at
 * least one view is attached, the call is forwarded directly to every view in views, and
 * afterApply is then invoked with the same command. When none is attached, the command just stays
 * queued, and the MvpViewState base replays the queue to views as they attach, so a view created
 * later still gets the latest title, texts, visibility, icon and list.
 */
package ru.mibetec.ui.tariff_details.page;

import java.util.List;

import moxy.viewstate.MvpViewState;

import ui.tariff_details.entries.EntryItemView;
import ru.mibetec.model.tariff_details.local.SyveViaIcon;

/**
 * Every method here keeps beforeApply ahead of the view check, so the command is recorded even
 * when no view is attached.
 */
public final class SyveViaPageViewState extends MvpViewState<SyveViaPageView> implements SyveViaPageView
{
    /**
     * hasNotView reports that no view is attached, so the negated check forwards the call only
     * when some view is present.
     */
    @Override
    public final void hidePrimaryAmount() {
        SyveViaPageView$$State$HidePrimaryAmountCommand commandmviewCommand = new SyveViaPageView$$State$HidePrimaryAmountCommand();
        // Queuing happens before the view check, so a hide issued while detached is still replayed
        // later.
        viewCommands.beforeApply(commandmviewCommand);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.hidePrimaryAmount();
            }
            // afterApply runs only after views have received the call directly; a detached call
            // skips it and stays queued.
            viewCommands.afterApply(commandmviewCommand);
        }
    }

    /**
     * Views receive hidePrimaryBadge directly rather than through the command's apply; the command
     * object serves only for later replay.
     */
    @Override
    public final void hidePrimaryBadge() {
        SyveViaPageView$$State$HidePrimaryBadgeCommand commandSyveViaPageView_hidePrimaryBadgeAnonomat = new SyveViaPageView$$State$HidePrimaryBadgeCommand();
        viewCommands.beforeApply(commandSyveViaPageView_hidePrimaryBadgeAnonomat);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.hidePrimaryBadge();
            }
            viewCommands.afterApply(commandSyveViaPageView_hidePrimaryBadgeAnonomat);
        }
    }

    /**
     * Calls hideSecondaryAmount on every attached view in the iteration order of views, so with
     * two views both hide before afterApply runs.
     */
    @Override
    public final void hideSecondaryAmount() {
        SyveViaPageView$$State$HideSecondaryAmountCommand commandSyveViaPageView_hideSecondaryAmountAnonomat = new SyveViaPageView$$State$HideSecondaryAmountCommand();
        viewCommands.beforeApply(commandSyveViaPageView_hideSecondaryAmountAnonomat);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.hideSecondaryAmount();
            }
            viewCommands.afterApply(commandSyveViaPageView_hideSecondaryAmountAnonomat);
        }
    }

    /**
     * With nothing attached, this returns after queuing, and the badge is hidden when the base
     * class replays the queue to a new view.
     */
    @Override
    public final void hideSecondaryBadge() {
        SyveViaPageView$$State$HideSecondaryBadgeCommand commandSyveViaPageView_hideSecondaryBadgeAnonomat = new SyveViaPageView$$State$HideSecondaryBadgeCommand();
        viewCommands.beforeApply(commandSyveViaPageView_hideSecondaryBadgeAnonomat);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.hideSecondaryBadge();
            }
            viewCommands.afterApply(commandSyveViaPageView_hideSecondaryBadgeAnonomat);
        }
    }

    /**
     * The flag is stored in the command and also passed straight to views, so live and replayed
     * views get the same value.
     */
    @Override
    public final void indicateFormTypeIcon(boolean indicated) {
        SyveViaPageView$$State$IndicateFormTypeIconCommand command = new SyveViaPageView$$State$IndicateFormTypeIconCommand(indicated);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.indicateFormTypeIcon(indicated);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * The icon type goes unchanged to views and to the queued command; a later call replaces the
     * queued one, so replay shows the last type.
     */
    @Override
    public final void setFormTypeIcon(SyveViaIcon.Type iconName) {
        SyveViaPageView$$State$SetFormTypeIconCommand command = new SyveViaPageView$$State$SetFormTypeIconCommand(iconName);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.setFormTypeIcon(iconName);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Example: with no view attached, setPrimaryAmountText("a") then setPrimaryAmountText("b")
     * leaves one queued command, and an attaching view gets only "b".
     */
    @Override
    public final void setPrimaryAmountText(String text) {
        SyveViaPageView$$State$SetPrimaryAmountTextCommand command = new SyveViaPageView$$State$SetPrimaryAmountTextCommand(text);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.setPrimaryAmountText(text);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Badge text and badge visibility use different command classes, so setting the text does not
     * replace a queued show or hide.
     */
    @Override
    public final void setPrimaryBadgeText(String text) {
        SyveViaPageView$$State$SetPrimaryBadgeTextCommand command = new SyveViaPageView$$State$SetPrimaryBadgeTextCommand(text);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.setPrimaryBadgeText(text);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * The text reaches views as given; no null or empty check happens here, so such values are
     * forwarded and replayed too.
     */
    @Override
    public final void setSecondaryAmountText(String text) {
        SyveViaPageView$$State$SetSecondaryAmountTextCommand command = new SyveViaPageView$$State$SetSecondaryAmountTextCommand(text);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.setSecondaryAmountText(text);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Forwarding happens even when the text is unchanged; each call replaces the queued command
     * and updates every attached view.
     */
    @Override
    public final void setSecondaryBadgeText(String text) {
        SyveViaPageView$$State$SetSecondaryBadgeTextCommand command = new SyveViaPageView$$State$SetSecondaryBadgeTextCommand(text);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.setSecondaryBadgeText(text);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Subtitle and title use separate command classes, so each keeps its own latest value in the
     * queue.
     */
    @Override
    public final void setSubtitle(String text) {
        SyveViaPageView$$State$SetSubtitleCommand command = new SyveViaPageView$$State$SetSubtitleCommand(text);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.setSubtitle(text);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * A title set before any view attaches is held only in the queued command and applied when the
     * view attaches.
     */
    @Override
    public final void setTitle(String text) {
        SyveViaPageView$$State$SetTitleCommand command = new SyveViaPageView$$State$SetTitleCommand(text);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.setTitle(text);
            }
            viewCommands.afterApply(command);
        }
    }

    /**
     * Show and hide are distinct command classes, so both can sit in the queue; replay runs them
     * in queue order and the last one wins.
     */
    @Override
    public final void showPrimaryAmount() {
        SyveViaPageView$$State$ShowPrimaryAmountCommand commandSyveViaPageView_showPrimaryAmountAnonomat = new SyveViaPageView$$State$ShowPrimaryAmountCommand();
        viewCommands.beforeApply(commandSyveViaPageView_showPrimaryAmountAnonomat);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.showPrimaryAmount();
            }
            viewCommands.afterApply(commandSyveViaPageView_showPrimaryAmountAnonomat);
        }
    }

    /**
     * Example: showPrimaryBadge, hidePrimaryBadge, showPrimaryBadge while detached leaves hide
     * then show queued, so the badge ends up shown.
     */
    @Override
    public final void showPrimaryBadge() {
        SyveViaPageView$$State$ShowPrimaryBadgeCommand commandSyveViaPageView_showPrimaryBadgeAnonomat = new SyveViaPageView$$State$ShowPrimaryBadgeCommand();
        viewCommands.beforeApply(commandSyveViaPageView_showPrimaryBadgeAnonomat);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.showPrimaryBadge();
            }
            viewCommands.afterApply(commandSyveViaPageView_showPrimaryBadgeAnonomat);
        }
    }

    /**
     * Forwarded directly to each attached view and then passed to afterApply; with no view, only
     * the queued command remains.
     */
    @Override
    public final void showSecondaryAmount() {
        SyveViaPageView$$State$ShowSecondaryAmountCommand commandSyveViaPageView_showSecondaryAmountAnonomat = new SyveViaPageView$$State$ShowSecondaryAmountCommand();
        viewCommands.beforeApply(commandSyveViaPageView_showSecondaryAmountAnonomat);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.showSecondaryAmount();
            }
            viewCommands.afterApply(commandSyveViaPageView_showSecondaryAmountAnonomat);
        }
    }

    /**
     * Same queue, forward and afterApply order as the other visibility calls, applied to the
     * secondary badge.
     */
    @Override
    public final void showSecondaryBadge() {
        SyveViaPageView$$State$ShowSecondaryBadgeCommand commandSyveViaPageView_showSecondaryBadgeAnonomat = new SyveViaPageView$$State$ShowSecondaryBadgeCommand();
        viewCommands.beforeApply(commandSyveViaPageView_showSecondaryBadgeAnonomat);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.showSecondaryBadge();
            }
            viewCommands.afterApply(commandSyveViaPageView_showSecondaryBadgeAnonomat);
        }
    }

    /**
     * The list reference goes unchanged to views and into the command; a newer updateList replaces
     * the queued one, so replay delivers only the latest list.
     */
    @Override
    public final void updateList(List<EntryItemView> viewItems) {
        SyveViaPageView$$State$UpdateListCommand command = new SyveViaPageView$$State$UpdateListCommand(viewItems);
        viewCommands.beforeApply(command);
        if (!hasNotView()) {
            for (SyveViaPageView syveViaPageView : views) {
                syveViaPageView.updateList(viewItems);
            }
            viewCommands.afterApply(command);
        }
    }
}
