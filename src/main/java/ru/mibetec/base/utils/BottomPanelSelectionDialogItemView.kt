/*
 * Row view for one selection item; assigning item fills the title, the subtitle through
 * setTextOrHide, the checkbox visibility and the view tag from it.
 */
package ru.mibetec.base.utils

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import databinding.BottomPanelSelectionDialogItemBinding

/**
 * Представление для пункта в диалоге выбора
 */
internal class BottomPanelSelectionDialogItemView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    val binding: BottomPanelSelectionDialogItemBinding by lazy {
        BottomPanelSelectionDialogItemBinding.bind(this)
    }

    var item: Item? = null
        set(value) {
            field = value
            binding.titleView.text = value?.title
            binding.subtitleView.setTextOrHide(value?.subtitle)
            updateCheckboxVisibility()
            tag = value?.tag
        }

    fun updateCheckboxVisibility() {
        // A null item counts as unselected, and INVISIBLE, unlike GONE, keeps the checkbox's
        // layout space.
        binding.selectedCheckbox.visibility = if (item?.isSelected == true) VISIBLE else INVISIBLE
    }

}
