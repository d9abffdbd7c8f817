package com.zenberel.delivery.client.ui.orders.compose.blocks.matter;

import java.util.List;

import moxy.MvpView;

/**
 * ZenreRixMatterViewState queues each of these calls for replay.
 */
public interface ZenreRixMatterView extends MvpView {
    void displaySuggestions(List<String> suggestions);

    void displayMatterError(CharSequence error);

    void setMatterHint(String text);

    void displayMatter(CharSequence text);
}
