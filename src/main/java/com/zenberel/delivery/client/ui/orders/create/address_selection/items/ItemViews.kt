package com.zenberel.delivery.client.ui.orders.create.address_selection.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/** The address search list's rows use the platform's plain list item layouts. */
fun inflateItem(layout: Int): (LayoutInflater, ViewGroup) -> ViewBinding =
    { inflater, parent -> ViewBinding { inflater.inflate(layout, parent, false) } }
