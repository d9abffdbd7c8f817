/*
 * Provides one shared BlockViewModel instance with no members, reached through INSTANCE.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address;

import app.orders.BlockViewModel;

public final class RearrangeAddressInstance implements BlockViewModel {

  public static final RearrangeAddressInstance INSTANCE = new RearrangeAddressInstance();
}
