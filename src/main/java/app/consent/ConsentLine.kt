/*
 * One consent row: its kind, checkbox presence, checked state and link.
 */
package app.consent

import io.jaldafen.android.domain.use_cases.agreements.cqd

data class ConsentLine(
    val kind: cqd,
    val withCheckbox: Boolean,
    val checked: Boolean,
    val url: String?
)
