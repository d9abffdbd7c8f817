/*
 * Wraps one setItems call so the view state can queue it and replay it. AddToEndSingleStrategy
 * keeps only the newest command of this kind, so a view that attaches later gets just the last
 * items list.
 */
package com.zenberel.delivery.client.payment_method_ui.shared;

import java.util.List;

import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

/** The setItems call that PaymentMethodsViewState records and replays to views that attach later. */
public class PaymentMethodsView$$State$SetItemsCommand extends ViewCommand<PaymentMethodsView> {
  public final List items;

  final PaymentMethodsViewState viewState;

  public PaymentMethodsView$$State$SetItemsCommand(PaymentMethodsViewState viewState, List items) {
    super("setItems", AddToEndSingleStrategy.class);
    this.viewState = viewState;
    this.items = items;
  }

  @Override
  public void apply(PaymentMethodsView mMvpViewCall) {
    mMvpViewCall.setItems(items);
  }
}
