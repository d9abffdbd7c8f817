/*
 * Final class with no members, state or behavior.
 */
package com.zenberel.delivery.client.rearrange_address_ui;

public final class RearrangeAddressUi {
}
