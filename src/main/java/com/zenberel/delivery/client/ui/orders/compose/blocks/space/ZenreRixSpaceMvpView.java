/*
 * Declares the calls that style a spacer block: start margin with its color, fill color, and
 * height.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import moxy.MvpView;

public interface ZenreRixSpaceMvpView extends MvpView {
  void setMarginStart(int widthDp, int color);

  void setColor(int color);

  void setHeight(int heightDp);
}
