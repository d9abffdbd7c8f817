/*
 * Immutable data for one profile list row; iconTintColor defaults to a blue resource unless
 * overridden.
 */
package profile.item

import adapter.ViewItem
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import ru.mibetec.client.R

data class ProfileItemViewModel(

	val id: Int,

	val title: CharSequence,

	@DrawableRes val titleIcon: Int?,

	val value: String? = null,

	val valueIcon: Int? = null,

	val isHighlighted: Boolean = false,

	@ColorRes val iconTintColor: Int? = R.color.dodger_blue
) : ViewItem() {

	/**
	 * All instances share one view type id.
	 */
	override fun getViewType(): Int = R.id.mixed_items_5
}
