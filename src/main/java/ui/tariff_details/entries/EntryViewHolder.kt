/*
 * Holds the row binding and sets LinkMovementMethod on its text view once at creation, so links in
 * the bound text respond to taps.
 */
package ui.tariff_details.entries

import android.text.method.LinkMovementMethod
import androidx.recyclerview.widget.RecyclerView
import iconbinding.ItemSyveViaEntryBinding as ItemBinding

internal class EntryViewHolder(val binding: ItemBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        binding.textView.movementMethod = LinkMovementMethod.getInstance()
    }
}
