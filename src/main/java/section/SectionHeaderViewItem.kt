package section

import adapter.ViewItem

/** A section title in the order confirmation list. */
data class SectionHeaderViewItem(val title: String) : ViewItem() {

    override fun getViewType(): Int = 2131363062
}
