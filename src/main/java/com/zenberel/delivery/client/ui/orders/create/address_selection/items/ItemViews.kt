package com.zenberel.delivery.client.ui.orders.create.address_selection.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** The address search list's rows use the platform's plain list item layouts, each row inflated once. */
fun inflateItem(layout: Int): (LayoutInflater, ViewGroup) -> ViewBinding =
    { inflater, parent -> inflater.inflate(layout, parent, false).let { row -> ViewBinding { row } } }
