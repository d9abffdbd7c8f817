/*
 * Wraps a list of suggestion strings, and apply passes that same list to displaySuggestions on the
 * view. AddToEndSingleStrategy drops any older queued command of this kind, so only the latest
 * list is replayed.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ZenreRixMatterView$$State$DisplaySuggestionsCommand extends ViewCommand<ZenreRixMatterView> {
    public final List<String> suggestions;

    public ZenreRixMatterView$$State$DisplaySuggestionsCommand(ZenreRixMatterViewState viewState, List<String> suggestions) {
        super("displaySuggestions", AddToEndSingleStrategy.class);
        this.suggestions = suggestions;
    }

    @Override
    public void apply(ZenreRixMatterView mvpView) {
        mvpView.displaySuggestions(suggestions);
    }
}
