/*
 * Carries the display state of the payment block: icon, texts, address choices and layout flags.
 * Being a data class, it gives value equality over all eleven fields.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import payments.PaymentAddressViewItem
import app.orders.BlockViewModel

public data class ZenreRixPaymentViewModel(
  public val icon: Int?,
  public val title: String?,
  public val subtitle: String?,
  public val hint: CharSequence?,
  public val showDivider: Boolean,
  public val informer: String?,
  public val errorText: String?,
  public val addressItems: List<PaymentAddressViewItem>,
  public val addCardText: String?,
  public val shouldTintIcon: Boolean,
  public val shouldAddBottomPadding: Boolean,
) : BlockViewModel
