/*
 * Records each setText call as a queued command, then forwards it to every attached view; the
 * command stays queued while no view is attached.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle;

import moxy.viewstate.MvpViewState;

public final class ZenreRixSubtitleViewState extends MvpViewState<ZenreRixSubtitleMvpView>
    implements ZenreRixSubtitleMvpView {
  @Override public final void setText(String text) {
    ZenreRixSubtitleView$$State$SetTextCommand setTextCommand = new ZenreRixSubtitleView$$State$SetTextCommand(text);
    this.viewCommands.beforeApply(setTextCommand);
    if (hasNotView()) return;
    for (ZenreRixSubtitleMvpView view : views) {
      view.setText(text);
    }
    this.viewCommands.afterApply(setTextCommand);
  }
}
