/*
 * Moxy view contract whose four actions are each queued as a separate command by
 * RequiredUpdateViewState.
 */
package com.zenberel.delivery.client.ui.auto_update;

import moxy.MvpView;

public interface RequiredUpdateView extends MvpView {
   void openDevMenu();

   void openChat();

   void showDevMenuButton();

   void openMarket();
}
