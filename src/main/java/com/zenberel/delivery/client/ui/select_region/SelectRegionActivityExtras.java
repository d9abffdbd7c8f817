/*
 * Reads one boolean flag from SelectRegionActivity's launching intent each time invoke runs; the
 * selector fixed at construction chooses which extra is read.
 */
package com.zenberel.delivery.client.ui.select_region;

import kotlin.jvm.functions.Function0;

public final class SelectRegionActivityExtras implements Function0 {
    // 0 reads the block-back-navigation extra, any other value the skip-onboarding extra
    public final int selector;
    public final SelectRegionActivity activity;

    public SelectRegionActivityExtras(SelectRegionActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        boolean extra;
        switch(this.selector) {
            case 0:
                // getBooleanExtra falls back to false when the intent lacks the extra, so an
                // absent flag reads as not set.
                extra = this.activity.getIntent().getBooleanExtra("should_block_navigation_back", false);
                break;
            default:
                extra = this.activity.getIntent().getBooleanExtra("should_skip_onboarding", false);
                break;
        }

        // Autoboxed to Boolean because Function0.invoke returns Object.
        return extra;
    }
}
