/*
 * Implements ZenreRixMatterView by turning each of its four calls into a queued command. The
 * command goes through viewCommands.beforeApply first. When at least one view is attached, the
 * same call then goes to every attached view and afterApply runs. When no view is attached, the
 * method returns after queuing and leaves the command for replay to a view that attaches later.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter;

import java.util.List;

import moxy.viewstate.MvpViewState;

public final class ZenreRixMatterViewState extends MvpViewState<ZenreRixMatterView> implements ZenreRixMatterView {

    @Override
    public void displaySuggestions(List<String> suggestions) {
        ZenreRixMatterView$$State$DisplaySuggestionsCommand command = new ZenreRixMatterView$$State$DisplaySuggestionsCommand(this, suggestions);
        // Queuing happens before the attached-view check, so the newest suggestions are kept even
        // while no view is present.
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixMatterView view : views) {
            view.displaySuggestions(suggestions);
        }

        // afterApply runs only after the call has reached the views, because the early return
        // skips it.
        viewCommands.afterApply(command);
    }

    @Override
    public void displayMatterError(CharSequence error) {
        ZenreRixMatterView$$State$DisplayMatterErrorCommand command = new ZenreRixMatterView$$State$DisplayMatterErrorCommand(this, error);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixMatterView view : views) {
            view.displayMatterError(error);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void setMatterHint(String text) {
        ZenreRixMatterView$$State$SetMatterHintCommand command = new ZenreRixMatterView$$State$SetMatterHintCommand(this, text);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixMatterView view : views) {
            view.setMatterHint(text);
        }

        viewCommands.afterApply(command);
    }

    @Override
    public void displayMatter(CharSequence matter) {
        ZenreRixMatterView$$State$DisplayMatterCommand command = new ZenreRixMatterView$$State$DisplayMatterCommand(this, matter);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (ZenreRixMatterView view : views) {
            view.displayMatter(matter);
        }

        viewCommands.afterApply(command);
    }
}
