/*
 * Declares the single call a presenter uses to set this block's text.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle;

import moxy.MvpView;

public interface ZenreRixSubtitleMvpView extends MvpView {
  void setText(String text);
}
