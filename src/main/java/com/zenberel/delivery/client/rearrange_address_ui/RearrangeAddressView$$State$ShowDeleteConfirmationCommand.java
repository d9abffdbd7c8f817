/*
 * Carries the three texts of a delete confirmation to the view. Unlike the setter commands beside
 * it, it uses OneExecutionStateStrategy rather than keeping the latest call.
 */
package com.zenberel.delivery.client.rearrange_address_ui;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/** The showDeleteConfirmation call that RearrangeAddressViewState records and replays to views that attach later. */
public class RearrangeAddressView$$State$ShowDeleteConfirmationCommand extends ViewCommand<RearrangeAddressView> {
  public final String title;

  public final String message;

  public final String buttonHint;

  final RearrangeAddressViewState viewState;

  public RearrangeAddressView$$State$ShowDeleteConfirmationCommand(RearrangeAddressViewState viewState, String title, String message, String buttonHint) {
    // The command is applied once, either to the views attached now or, if none is attached, to
    // the next one that attaches. It is then removed, so a recreated screen does not show the
    // dialog again.
    super("showDeleteConfirmation", OneExecutionStateStrategy.class);
    this.viewState = viewState;
    this.title = title;
    this.message = message;
    this.buttonHint = buttonHint;
  }

  @Override
  public void apply(RearrangeAddressView mMvpViewCall) {
    mMvpViewCall.showDeleteConfirmation(title, message, buttonHint);
  }
}
