/*
 * Forwards the presenter's phone calls to every attached client-phone view and records each one as
 * a command in the shared queue. A view that attaches later gets the latest phone, hint and error
 * by replay from that queue. Each method records the command first, returns early if no view is
 * attached, then calls each view in turn and finally notifies the queue.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone;

import java.util.Iterator;

import moxy.viewstate.MvpViewState;

public final class ClientPhoneViewState extends MvpViewState<ClientPhoneView> implements ClientPhoneView {
  @Override public final void displayClientPhone(CharSequence clientPhone) {
    ZenreRixClientPhoneView$$State$DisplayClientPhoneCommand command = new ZenreRixClientPhoneView$$State$DisplayClientPhoneCommand(this, clientPhone);

    // Recording before the view check keeps the phone value queued even when the screen has no
    // view at the moment.
    this.viewCommands.beforeApply(command);
    // Returning here skips both delivery and afterApply; the queued command is applied once a view
    // attaches.
    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ClientPhoneView view = (ClientPhoneView)iterator.next();
      view.displayClientPhone(clientPhone);
    }

    this.viewCommands.afterApply(command);
  }

  @Override public final void setPhoneHint(String text) {
    ZenreRixClientPhoneView$$State$SetPhoneHintCommand command = new ZenreRixClientPhoneView$$State$SetPhoneHintCommand(this, text);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }

    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ClientPhoneView view = (ClientPhoneView)iterator.next();
      view.setPhoneHint(text);
    }

    this.viewCommands.afterApply(command);
  }

  @Override public final void displayClientPhoneError(CharSequence error) {
    ZenreRixClientPhoneView$$State$DisplayClientPhoneErrorCommand command = new ZenreRixClientPhoneView$$State$DisplayClientPhoneErrorCommand(this, error);
    this.viewCommands.beforeApply(command);
    if (this.hasNotView()) {
      return;
    }
    Iterator iterator = this.views.iterator();

    while(iterator.hasNext()) {
      ClientPhoneView view = (ClientPhoneView)iterator.next();
      view.displayClientPhoneError(error);
    }

    this.viewCommands.afterApply(command);
  }
}
