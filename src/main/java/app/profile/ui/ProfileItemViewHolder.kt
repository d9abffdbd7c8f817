package app.profile.ui

import android.content.res.ColorStateList
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import app.R
import app.binding.ProfileItemBinding
import adapter.ItemViewHolder
import adapter.ViewItem
import profile.item.ProfileItemViewModel

/**
 * Компонент элемента списка пунктов профиля для отображения в виде списков.
 *
 * @property binding Связывание данных.
 * @property onProfileItemClicked Обработчик нажатия на пункт настроек.
 */
internal class ProfileItemViewHolder(
    private val binding: ProfileItemBinding,
    private val onProfileItemClicked: (ProfileItemViewModel) -> Unit
) : ItemViewHolder(binding.root) {

    /**
     * Текущая модель данных, привязанная к компоненту.
     */
    private lateinit var currentItem: ProfileItemViewModel

    init {
        // The click uses whatever item was bound last. A click before the first bind throws
        // UninitializedPropertyAccessException.
        binding.root.setOnClickListener {
            onProfileItemClicked(currentItem)
        }
    }

    /**
     * Неактивный цвет иконки.
     */
    private val inactiveClr: Int = ContextCompat.getColor(
        binding.root.context,
        R.color.deep_gray
    )
    /**
     * Неактивный цвет текста элемента.
     */
    private val inactiveTextClr: Int = ContextCompat.getColor(
        binding.root.context,
        R.color.text_light_gray
    )
    /**
     * Активный цвет элемента.
     */
    private val activeClr: Int = ContextCompat.getColor(
        binding.root.context,
        R.color.main
    )

    override fun bind(item: ViewItem) {
        // Throws ClassCastException for any other ViewItem type.
        item as ProfileItemViewModel

        currentItem = item

        val isCurrentItemHighlighted: Boolean = item.isHighlighted

        binding.icon.apply {
            isVisible = true
            setImageResource(item.titleIcon ?: 0)

            // The icon is tinted only when iconTintColor is non-null. Its own value is not used; the
            // active or inactive colour replaces it, and a null value clears the tint.
            imageTintList = item.iconTintColor?.let {
                if (isCurrentItemHighlighted) {
                    ColorStateList.valueOf(activeClr)
                } else {
                    ColorStateList.valueOf(inactiveClr)
                }
            }
        }

        val iTitle: TextView = binding.title
        val iValue: TextView = binding.value
        val iArrow: ImageView = binding.arrow

        with(iTitle) {
            text = item.title
            setTextColor(
                if (isCurrentItemHighlighted.not()) {
                    inactiveTextClr
                } else {
                    activeClr
                }
            )
        }

        // A null or blank value hides the field, and every path sets visibility, so a reused
        // holder never keeps an earlier item's value.
        item.value.let { v ->
            if (v.isNullOrBlank()) iValue.isVisible = false
            else {
                iValue.isVisible = true
                iValue.text = v
            }
        }

        // The arrow is hidden for every item this holder binds.
        iArrow.isGone = true
    }

}
