/*
 * Scrolls suggestionsScroll smoothly to x = (left + right - width) / 2 with y at 0. For left 500,
 * right 700 and width 400, x is 400, so the span's midpoint 600 lands at 400 + 200, the middle of
 * the viewport. Integer division drops half pixels.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter;

public final class ZenreRixMatterScrollRunnable implements Runnable {
    public final ZenreRixMatterFragment fragment;
    public final int left;
    public final int right;
    public final int width;

    @Override
    public final void run() {
        ZenreRixMatterFragment.Companion companion = ZenreRixMatterFragment.Companion;
        // Center the item between left and right within the visible width
        fragment.getBinding().suggestionsScroll.smoothScrollTo((left + right - width) / 2, 0);
    }

    public ZenreRixMatterScrollRunnable(ZenreRixMatterFragment fragment, int left, int right, int width) {
        this.fragment = fragment;
        this.left = left;
        this.right = right;
        this.width = width;
    }
}
