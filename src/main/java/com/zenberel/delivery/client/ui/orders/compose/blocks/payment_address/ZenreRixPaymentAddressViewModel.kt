/*
 * Holds the payment-address block's title, hint and address items; errorText defaults to null, and
 * the presenter leaves it unset.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import payments.PaymentAddressViewItem
import app.orders.BlockViewModel

public data class ZenreRixPaymentAddressViewModel(
  public val title: String,
  public val hint: CharSequence,
  public val addressItems: ArrayList<PaymentAddressViewItem>,
  public val errorText: String? = null,
) : BlockViewModel
