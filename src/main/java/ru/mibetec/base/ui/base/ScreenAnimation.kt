/*
 * Pairs each screen transition style with four animation resources: enter and exit for forward
 * navigation, popEnter and popExit for going back.
 */
package ru.mibetec.base.ui.base

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes
import ru.mibetec.base.R

/**
 * Стандартные анимации экранов.
 */
enum class ScreenAnimation(
	@AnimRes @AnimatorRes val enter: Int,
	@AnimRes @AnimatorRes val exit: Int,
	@AnimRes @AnimatorRes val popEnter: Int,
	@AnimRes @AnimatorRes val popExit: Int
) {

	SLIDE(
		enter = R.anim.slide_in_right,
		exit = R.anim.slide_out_left,
		popEnter = R.anim.slide_in_left,
		popExit = R.anim.slide_out_right
	),

	FADE(
		enter = R.anim.fade_in,
		exit = R.anim.fade_out,
		popEnter = R.anim.fade_in,
		popExit = R.anim.fade_out
	),

	/**
	 * Zero means no animation resource in every slot.
	 */
	NONE(
		enter = 0,
		exit = 0,
		popEnter = 0,
		popExit = 0
	)

}
