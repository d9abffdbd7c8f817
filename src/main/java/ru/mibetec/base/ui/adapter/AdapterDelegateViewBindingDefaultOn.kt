/*
 * Predicate over an item, list and position that accepts any non-null item.
 */
package ru.mibetec.base.ui.adapter

object AdapterDelegateViewBindingDefaultOn : (Any?, List<*>, Int) -> Boolean {
	override fun invoke(p1: Any?, p2: List<*>, p3: Int): Boolean = p1 != null
}
