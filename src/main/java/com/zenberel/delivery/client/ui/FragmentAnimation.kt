/*
 * Bundles enter, exit, pop-enter and pop-exit animation resources per transition style; NONE
 * passes 0 for all four.
 */
package com.zenberel.delivery.client.ui

import com.zenberel.delivery.client.R

enum class FragmentAnimation(val enter: Int, val exit: Int, val popEnter: Int, val popExit: Int) {
	SLIDE(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right),
	FADE(R.anim.fade_in, R.anim.fade_out, R.anim.fade_in, R.anim.fade_out),
	NONE(0, 0, 0, 0)
}
