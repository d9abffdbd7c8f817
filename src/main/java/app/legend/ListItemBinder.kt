/*
 * Fills a delegate view holder from its item, using the integer viewType to pick which binding
 * class and item class to cast to. An instance is a function of the payload list, so it can be
 * handed over as a bind block, but no branch reads the payloads: every call rebinds the row
 * entirely from holder.item. Each branch casts both holder.binding and holder.item, so the
 * viewType passed in must match the layout and item the delegate actually created, or the cast
 * throws. Case 9 also colours the search words found in the address title.
 */
package app.legend

import app.binding.ListItemBinding
import app.binding.SimpleItemBinding
import app.binding.TitleBinding
import app.binding.ItemCardBinding as EmptyStateBinding
import app.binding.ImageItemBinding
import app.binding.ViewBindingFactory as TwoLabelBinding
import app.binding.ViewBindingFactory

import contact.ContactBinding
import contact.ContactLinearBinding as ContactWithIconBinding

import header.HeaderItem

import payment.PaymentMethodItem

import androidx.core.content.ContextCompat
import com.zenberel.delivery.client.R

import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder as DelegateViewHolder

import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup

import app.address.selection.AddressSuggestionViewItem

import order.info.OrderInfoItem

import image.ImageItem

import title.TitleItem

import app.legend.LegendItem

import order.info.OrderInfoItem as InfoItem

import ru.mibetec.base.utils.hide
import ru.mibetec.base.utils.show
import ru.mibetec.client.ui.onboarding.OnBoardingItem

/**
 * Заполняет вью-холдер данными элемента в зависимости от типа
 */
class ListItemBinder(private val holder: DelegateViewHolder<*, *>, private val viewType: Int) :
    (List<*>) -> Unit {

    @Suppress("SpellCheckingInspection")
    override fun invoke(payloads: List<*>) {
        when (viewType) {

            // Cases 0 and 4 bind the same way: the legend bitmap plus its description, where a
            // null description leaves the text empty.
            0 -> {
                val binding = holder.binding as ListItemBinding
                val item = holder.item as LegendItem
                binding.iconImageView.setImageBitmap(item.bitmap)
                binding.descriptionTextView.text = item.description
            }

            1 -> {
                val item: HeaderItem = holder.item as HeaderItem
                // TwoLabelBinding is an import alias of ViewBindingFactory, the same class case 9
                // casts to; only the title is filled here.
                val binding = holder.binding as TwoLabelBinding
                binding.titleTextView.text = item.title
            }

            2 -> {
                val binding = holder.binding as SimpleItemBinding
                val item = holder.item as PaymentMethodItem
                // Visibility is set on every bind, in both directions, because recycled holders
                // may still carry the state of a previous row.
                binding.subtitle.hide()
                binding.topUpButton.hide()
                binding.removeButton.show()
                binding.titleTextView.text = item.title
                // The tint applies to whatever drawable is set next, so the icon resource is
                // always shown in the roe_400 colour.
                binding.iconImageView.imageTintList = ColorStateList.valueOf(
                    ContextCompat.getColor(holder.context, R.color.roe_400)
                )
                binding.iconImageView.setImageResource(item.icon)
            }

            3 -> {
                // EmptyStateBinding aliases ItemCardBinding and OrderInfoItem is also imported as
                // InfoItem, so this case binds exactly like the else branch.
                val binding: EmptyStateBinding = holder.binding as EmptyStateBinding
                val item: OrderInfoItem = holder.item as OrderInfoItem
                binding.titleTextView.text = item.title
                binding.subtitleTextView.text = item.text
            }

            4 -> {
                val binding: ListItemBinding = holder.binding as ListItemBinding
                val item: LegendItem = holder.item as LegendItem
                binding.iconImageView.setImageBitmap(item.bitmap)
                binding.descriptionTextView.text = item.description
            }

            5 -> {
                val binding: ImageItemBinding = holder.binding as ImageItemBinding
                // The cast only checks the item type; the picture is the same fixed drawable for
                // every ImageItem.
                holder.item as ImageItem
                binding.imageView.setImageResource(R.drawable.pod_square)
            }

            6 -> {
                val binding: TitleBinding = holder.binding as TitleBinding
                val item: TitleItem = holder.item as TitleItem
                binding.titleTextView.text = item.title
            }

            7 -> {
                val binding: ContactBinding = holder.binding as ContactBinding
                val item: OnBoardingItem = holder.item as OnBoardingItem
                binding.titleTextView.text = item.title
                binding.descriptionTextView.text = item.description
                item.iconResId
                binding.imageView.setImageDrawable(
                    ContextCompat.getDrawable(binding.imageView.context, item.iconResId!!)
                )
                binding.imageView.setVisibility(View.VISIBLE)
                binding.accessoryView.setVisibility(View.GONE)
                // measuredHeight becomes the image height and measuredWidth becomes both vertical
                // margins, all in pixels; for example 200 and 16 give a 200px image with 16px
                // above and below it. When either value is null the params are left unchanged.
                if (item.measuredHeight != null && item.measuredWidth != null) {
                    binding.imageView.layoutParams.height = item.measuredHeight!!
                    (binding.imageView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        item.measuredWidth!!
                    (binding.imageView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                        item.measuredWidth!!
                    // Changing layoutParams in place does not trigger a layout pass, so one is
                    // requested explicitly.
                    binding.imageView.requestLayout()
                }
            }

            8 -> {
                // Same binding as case 7, only through ContactWithIconBinding.
                val binding: ContactWithIconBinding = holder.binding as ContactWithIconBinding
                val item: OnBoardingItem = holder.item as OnBoardingItem
                binding.titleTextView.text = item.title
                binding.descriptionTextView.text = item.description
                item.iconResId
                binding.imageView.setImageDrawable(
                    ContextCompat.getDrawable(binding.imageView.context, item.iconResId!!)
                )
                binding.imageView.setVisibility(View.VISIBLE)
                binding.accessoryView.setVisibility(View.GONE)
                if (item.measuredHeight != null && item.measuredWidth != null) {
                    binding.imageView.layoutParams.height = item.measuredHeight!!
                    (binding.imageView.layoutParams as ViewGroup.MarginLayoutParams).topMargin =
                        item.measuredWidth!!
                    (binding.imageView.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
                        item.measuredWidth!!
                    binding.imageView.requestLayout()
                }
            }

            9 -> {
                val item: AddressSuggestionViewItem = holder.item as AddressSuggestionViewItem
                val binding: ViewBindingFactory = holder.binding as ViewBindingFactory
                // The title prefers the street-level address and falls back to the full address
                // when that is empty; the subtitle appears only when the city-level address is
                // non-empty.
                if (item.streetLevelAddress.isEmpty()) {
                    binding.titleTextView.text =
                        item.address
                } else {
                    binding.titleTextView.text = item.streetLevelAddress
                }

                if (!item.cityLevelAddress.isNullOrEmpty()) {
                    binding.subtitleTextView.text = item.cityLevelAddress
                    binding.subtitleTextView.visibility = View.VISIBLE
                } else {
                    binding.subtitleTextView.visibility = View.GONE
                }

                // INVISIBLE rather than GONE keeps the trailing view's space, so titles stay
                // aligned across rows.
                binding.trailingView.visibility = View.INVISIBLE

                // Highlighting splits the query on single spaces and strips every non-letter,
                // non-digit character from each word; for example "Main st." gives "Main" and
                // "st", while a word that strips to nothing is skipped.
                val words = item.highLightText.split(" ").toTypedArray()
                for (word in words) {
                    val stripedWord = word.filter { it.isLetterOrDigit() }
                    if (stripedWord.isNotBlank()) {
                        // Only the span state of the title changes in this loop, never its
                        // characters, so indices found in this snapshot stay valid after earlier
                        // highlights are applied.
                        val textToSearch = binding.titleTextView.text.toString()
                        var lastIndex = 0
                        while (true) {
                            // The search ignores case and resumes at the end of the previous
                            // match, so hits within one word never overlap; for example, in "Main
                            // Street" the word "st" matches only at 5..7.
                            val index = textToSearch.indexOf(stripedWord, lastIndex, true)
                            if (index == -1) break
                            lastIndex = index + stripedWord.length
                            // getSpans returns any ForegroundColorSpan overlapping the range, so a
                            // region already coloured by an earlier word is not coloured a second
                            // time.
                            val spannable = binding.titleTextView.text as? Spannable
                            val spans = spannable?.getSpans(
                                index,
                                lastIndex,
                                ForegroundColorSpan::class.java
                                )
                            // Подсвечиваем совпадение, только если оно ещё не подсвечено
                            if (spannable == null || spans == null || spans.isEmpty()) {
                                // SpannableString copies the current text together with its
                                // existing spans, so earlier highlights survive each new one.
                                val spannableString = SpannableString(binding.titleTextView.text)
                                spannableString.setSpan(
                                    ForegroundColorSpan(binding.titleTextView.resources.getColor(R.color.roe_100)),
                                    index,
                                    lastIndex,
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                                binding.titleTextView.text = spannableString
                            }

                            // A match ending at the last character leaves nothing further to
                            // search, so the loop stops here instead of making another indexOf
                            // call.
                            if (lastIndex >= textToSearch.length) break
                        }
                    }
                }
            }

            else -> {
                // Every viewType not listed above falls through to this order-info title and text
                // binding.
                val binding: EmptyStateBinding = holder.binding as EmptyStateBinding
                val item: InfoItem = holder.item as InfoItem
                binding.titleTextView.text = item.title
                binding.subtitleTextView.text = item.text
            }
        }
    }
}
