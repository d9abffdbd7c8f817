/*
 * Supplies a LayoutInflater built from the parent ViewGroup's context, as a reusable function
 * object.
 */
package ru.mibetec.base.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

object AdapterDelegateViewBindingDefaultInflater : Function1<ViewGroup, LayoutInflater> {
	override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
