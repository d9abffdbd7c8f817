/*
 * Holds one translated string, its value keyed by code.
 */
package ru.mibetec.base.translations.local

data class Translation(
	val code: String,
	val value: String
)
