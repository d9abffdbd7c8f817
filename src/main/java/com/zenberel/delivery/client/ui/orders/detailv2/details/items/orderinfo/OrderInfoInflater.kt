/*
 * Builds the row inflater from the parent view's context, so inflated rows use its theme.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.orderinfo

import android.view.LayoutInflater
import android.view.ViewGroup

object OrderInfoInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
