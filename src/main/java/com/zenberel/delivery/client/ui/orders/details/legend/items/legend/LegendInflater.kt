/*
 * Supplies a LayoutInflater built from the given parent view group's context, as a reusable
 * function object.
 */
package com.zenberel.delivery.client.ui.orders.details.legend.items.legend

import android.view.LayoutInflater
import android.view.ViewGroup

object LegendInflater : ((ViewGroup) -> LayoutInflater) {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
