/*
 * Forwards spacer styling calls from the presenter to attached views while recording each as a
 * command. Every method follows the same steps: build the command, queue it with beforeApply,
 * return early if no view is attached, call each view, then report afterApply.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space;

import moxy.viewstate.MvpViewState;

public final class ZenreRixSpaceViewState extends MvpViewState<ZenreRixSpaceMvpView>
    implements ZenreRixSpaceMvpView {
  @Override public final void setMarginStart(int widthDp, int color) {
    ZenreRixSpaceView$$State$SetMarginStartCommand setMarginStartCommand = new ZenreRixSpaceView$$State$SetMarginStartCommand(widthDp, color);
    // Queued before the view check, so a margin set while detached still reaches a view that
    // attaches later.
    this.viewCommands.beforeApply(setMarginStartCommand);
    // Without a view there is nothing to notify, and the command remains queued for replay.
    if (hasNotView()) return;
    for (ZenreRixSpaceMvpView view : views) {
      view.setMarginStart(widthDp, color);
    }
    // afterApply lets the strategy decide whether the command stays queued; with
    // AddToEndSingleStrategy it stays for future views.
    this.viewCommands.afterApply(setMarginStartCommand);
  }

  @Override public final void setColor(int color) {
    ZenreRixSpaceView$$State$SetColorCommand setColorCommand = new ZenreRixSpaceView$$State$SetColorCommand(color);
    this.viewCommands.beforeApply(setColorCommand);
    // Same early return as setMarginStart: the color stays queued until a view attaches.
    if (hasNotView()) return;
    for (ZenreRixSpaceMvpView view : views) {
      view.setColor(color);
    }
    this.viewCommands.afterApply(setColorCommand);
  }

  @Override public final void setHeight(int heightDp) {
    ZenreRixSpaceView$$State$SetHeightCommand setHeightCommand = new ZenreRixSpaceView$$State$SetHeightCommand(heightDp);
    this.viewCommands.beforeApply(setHeightCommand);
    // The height also stays queued while detached, so a new view receives it on attach.
    if (hasNotView()) return;
    for (ZenreRixSpaceMvpView view : views) {
      view.setHeight(heightDp);
    }
    this.viewCommands.afterApply(setHeightCommand);
  }
}
