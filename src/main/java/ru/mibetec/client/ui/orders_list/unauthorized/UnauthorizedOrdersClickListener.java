/*
 * Receives login, register and create-order clicks from the unauthorized orders screen.
 */
package ru.mibetec.client.ui.orders_list.unauthorized;

public interface UnauthorizedOrdersClickListener {
  void loginClick();

  void registerClick();

  void createOrderClick();
}
