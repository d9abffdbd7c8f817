package ru.mibetec.client.ui.orders_list.unauthorized;

import moxy.MvpView;

/**
 * View для списка заказов на момент, когда пользователь не авторизован.
 */

public interface UnauthorizedOrdersView extends MvpView {
  /**
   * Each method here has a command class and a ViewState override, and all three must stay in
   * step.
   */
  void openExternal(String link);

  void setAuthorizeText(String text);

  void setNewYearMode();

  void setTitle(String text);

  void setButtonText(String text);

  void setDescription(String text);
}
