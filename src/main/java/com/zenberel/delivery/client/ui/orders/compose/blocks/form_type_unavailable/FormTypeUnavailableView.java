/*
 * Contract for a screen whose title and subtitle are each set from plain text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable;

import moxy.MvpView;

public interface FormTypeUnavailableView extends MvpView {
    void setTitle(String text);
    void setSubtitle(String subtitle);
}
