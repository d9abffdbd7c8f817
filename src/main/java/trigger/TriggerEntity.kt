/*
 * An immutable trigger record: id, numeric kind, url and comparison operator.
 */
package trigger

import p.ComparisonOperator

data class TriggerEntity(
    val id: String,
    val kind: Int,
    val url: String,
    val comparison: ComparisonOperator
)
