package app.domain

import adapter.ViewItem
import com.zenberel.delivery.client.R

class DomainItem(
   val title: String,
   val domain: String,
   flags: Int = 0,
   /** The row whose domain the user types in. */
   val isCustom: Boolean = false,
) : ViewItem() {
   /**
    * Starts false and is a public var, so holders set it directly.
    */
   var selected: Boolean = false

   // Bit 8 of flags disables the item
   val enabled: Boolean = (flags and 8) == 0

   // The mixed-items adapter shows a domain row for this view type.
   override fun getViewType(): Int {
      return R.id.mixed_items_1
   }
}
