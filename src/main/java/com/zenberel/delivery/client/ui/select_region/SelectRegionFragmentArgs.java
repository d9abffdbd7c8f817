/*
 * Supplies values for SelectRegionFragment on demand: one of two boolean arguments from its
 * bundle, or a SelectRegionPresenter from the fragment's provider.
 */
package com.zenberel.delivery.client.ui.select_region;

import kotlin.jvm.functions.Function0;

public final class SelectRegionFragmentArgs implements Function0 {
    // 0 and 1 read fragment arguments, any other value yields the presenter
    public final int selector;
    public final SelectRegionFragment fragment;

    public SelectRegionFragmentArgs(SelectRegionFragment fragment, int selector) {
        this.selector = selector;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch(this.selector) {
            case 0:
                // requireArguments throws when the fragment has no bundle, and getBoolean yields
                // false for a missing key.
                return this.fragment.requireArguments().getBoolean("should_block_navigation_back");
            case 1:
                return this.fragment.requireArguments().getBoolean("should_skip_onboarding");
            default:
                // Any other selector, for example 2, lands here and returns a presenter rather
                // than a Boolean.
                return (SelectRegionPresenter) this.fragment.getPresenterProvider().get();
        }
    }
}
