package ru.mibetec.base.ui.adapter

import a9.n_2

object AdapterDelegateViewBindingDefaultOn : n_2<Any?, List<*>, Int, Boolean> {
	/**
	 * Accepts any non-null item; the list and position are ignored.
	 */
	override fun invoke(p1: Any?, p2: List<*>, p3: Int): Boolean = p1 != null
}
