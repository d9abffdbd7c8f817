/*
 * One shared BlockViewModel with no fields or methods, exposed through the INSTANCE constant.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address;

import app.orders.BlockViewModel;

public final class AddAddressViewSingleton implements BlockViewModel {
  public static final AddAddressViewSingleton INSTANCE = new AddAddressViewSingleton();
}
