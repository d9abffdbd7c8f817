/*
 * Holds the card binding of one row and uses its root as the item view.
 */
package ru.mibetec.client.ui.notification_center.page

import androidx.recyclerview.widget.RecyclerView
import bindings.CardBinding

class NotificationItemViewHolder(val binding: CardBinding) :
    RecyclerView.ViewHolder(binding.root)
