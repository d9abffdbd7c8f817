package com.zenberel.delivery.client.ui.orders.compose.blocks.loaders;

import java.util.List;

import moxy.MvpView;

/**
 * Each method here has a matching queued command in ZenreRixLoadersViewState.
 */
public interface ZenreRixLoadersView extends MvpView {
    void setLoadersCountOptions(List<LoaderCountOption> options);

    void setLoadersHint(String value);
}
