/*
 * Gives the delegate a LayoutInflater built from the parent view's context, so rows inflate with
 * that context.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details.items.address

import android.view.LayoutInflater
import android.view.ViewGroup

object LayoutInflaterProvider : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
