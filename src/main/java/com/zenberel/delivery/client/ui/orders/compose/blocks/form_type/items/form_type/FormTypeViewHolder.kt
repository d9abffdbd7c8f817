/*
 * Binds one form-type row of a list from a FormTypeViewModel and sends click, long-click and
 * disclosure-icon taps back through the constructor callbacks. The adapter calls bind, which casts
 * the item and hands it to bindViewItem.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.items.form_type

import android.view.View
import databinding.FormTypeItemBinding
import ru.mibetec.base.utils.ViewVisibilityUtils
import adapter.ViewItem
import viewitems.ViewItemHolder

class FormTypeViewHolder(
    private val binding: FormTypeItemBinding,
    val onFormTypeClicked: (FormTypeViewModel) -> Unit,
    private val onFormTypeLongClicked: (FormTypeViewModel) -> Unit,
    private val onDisclosureIconViewClicked: (FormTypeViewModel) -> Unit
) : ViewItemHolder(binding.root) {

    /**
     * The cast throws ClassCastException if any other ViewItem type reaches this holder.
     */
    override fun bind(viewItem: ViewItem) {
        bindViewItem(viewItem as FormTypeViewModel)
    }

    fun bindViewItem(viewModel: FormTypeViewModel) {
        // When iconResId is null, the view shows no image.
        viewModel.iconResId?.let { iconResId -> binding.iconView.setImageResource(iconResId) }
            ?: binding.iconView.setImageDrawable(null)

        // A badge is hidden when its text is null, empty or only whitespace.
        ViewVisibilityUtils.setVisible(binding.primaryBadgeView, !viewModel.primaryBadgeText.isNullOrBlank())
        binding.primaryBadgeView.text = viewModel.primaryBadgeText

        ViewVisibilityUtils.setVisible(binding.secondaryBadgeView, !viewModel.secondaryBadgeText.isNullOrBlank())
        binding.secondaryBadgeView.text = viewModel.secondaryBadgeText

        binding.titleView.text = viewModel.title

        // Falling back to an empty string means a recycled row never keeps the previous item's top
        // text.
        binding.topTextView.text = viewModel.topText ?: ""
        // The bottom text is shown only together with the top text
        if (!viewModel.topText.isNullOrBlank() && !viewModel.bottomText.isNullOrBlank()) {
            binding.bottomTextView.visibility = View.VISIBLE
            binding.bottomTextView.text = viewModel.bottomText
        } else {
            binding.bottomTextView.visibility = View.GONE
        }

        binding.root.isSelected = viewModel.isSelected
        binding.root.tag = "formType_${viewModel.type.label}"
        // Listeners are replaced on every bind, so they capture the current viewModel and not one
        // from the row's earlier position.
        ViewVisibilityUtils.setOnClickListener(binding.root) { onFormTypeClicked.invoke(viewModel) }
        binding.root.setOnLongClickListener {
            onFormTypeLongClicked.invoke(viewModel)
            // Returning true consumes the long press, so no ordinary click fires after it.
            true
        }

        ViewVisibilityUtils.setVisible(binding.disclosureIconView, viewModel.isDisclosureIconVisible)
        // This listener is set whether or not the icon is visible.
        binding.disclosureIconView.setOnClickListener { onDisclosureIconViewClicked.invoke(viewModel) }
    }
}
