/*
 * Row data for the entries list: icons drawn in order, plus HTML text.
 */
package ui.tariff_details.entries

import app.tariff.SyveViaIcon

internal data class EntryItemView(
    val icons: List<SyveViaIcon>,
    val text: String,
)
