/*
 * Builds a LayoutInflater from the parent ViewGroup's context. It is a function object, so it can
 * be passed wherever a (ViewGroup) -> LayoutInflater is expected.
 */
package com.zenberel.delivery.client.ui.orders.details.details.items.address

import android.view.LayoutInflater
import android.view.ViewGroup

internal object AddressInflater :
    (@ParameterName(name = "parent") ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
