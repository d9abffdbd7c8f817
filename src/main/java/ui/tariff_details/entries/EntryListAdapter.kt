/*
 * Shows a list of EntryItemView as RecyclerView rows, each with a row of icons and formatted text.
 * onCreateViewHolder inflates the row layout and wraps it in EntryViewHolder. onBindViewHolder
 * then rebuilds that row's icons and sets its text. Code that replaces items must notify the
 * adapter itself, since the setter does not.
 */
package ui.tariff_details.entries

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import iconbinding.ItemSyveViaEntryBinding as ItemBinding
import iconbinding.ItemEntryIconBinding
import ru.mibetec.base.utils.dpToPx
import ru.mibetec.base.utils.fromHtml2
import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.ui.tariff_details.removeLinksUnderline
import app.order.rating.PopUpImageStore

internal class EntryListAdapter(
    var items: List<EntryItemView>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return EntryViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as an EntryViewHolder, so this cast holds for
        // every row.
        viewHolder as EntryViewHolder
        val item = items[position]
        val iconsLayout = viewHolder.binding.iconsLayout
        val titleView = viewHolder.binding.textView

        // Holders are recycled, so icons from the item previously bound here must be cleared or
        // they would pile up.
        iconsLayout.removeAllViews()

        for (tariffIcon in item.icons) {
            // An icon whose type is null produces no view and is skipped, so a row may show fewer
            // icons than the item lists.
            val iconView = tariffIcon.type?.let { iconType ->
                val imageRes = PopUpImageStore.getIconResId(iconType, false)
                // Inflated with no parent, so the layout params the view needs in the LinearLayout
                // are set by hand below.
                val iconBinding = ItemEntryIconBinding.inflate(
                    LayoutInflater.from(iconsLayout.context),
                    null,
                    false,
                )
                val root = iconBinding.root

                // Each icon is 24 dp high, wraps its width, and is offset by 4 dp from the
                // previous icon.
                root.layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    viewHolder.itemView.context.dpToPx(24),
                ).apply {
                    marginStart = viewHolder.itemView.context.dpToPx(4)
                }

                iconBinding.iconImage.setImageResource(imageRes)

                if (tariffIcon.badgeIndicated) {
                    iconBinding.iconIndicator.show()
                } else {
                    iconBinding.iconIndicator.hide()
                }

                root
            }
            if (iconView != null) {
                iconsLayout.addView(iconView)
            }
        }

        // The text is parsed with fromHtml2 before removeLinksUnderline is applied to the view.
        titleView.text = item.text.fromHtml2()
        titleView.removeLinksUnderline()
    }
}
