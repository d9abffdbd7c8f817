// ZenreRixFunction's ids that no caller in this app builds: other-version mappers (map marker, records, entries, view state,
// text) R8 merged into it; moved here unchanged from ZenreRixFunction.kt; out of the build (README)
package app.compose.order

import api.RecordsResponse
import dto.EntriesResponse
import entities.Entry
import io.reactivex.Single
import markers.MarkerItem
import models.RecordItem
import texts.TextDto
import viewstate.ViewState

internal fun ZenreRixFunction.uncalledIds(o: Any?): Any? {
        return when (id) {
            23 -> {
                o as MarkerItem
                Unit
            }
            26 -> (o as RecordsResponse).records.map { RecordItem(it) }
            27 -> {
                val response = o as EntriesResponse
                // Null entries throw instead of giving an empty list.
                Single.just(response.entries!!.map { Entry(it) })
            }
            28 -> (o as ViewState).content
            else -> (o as TextDto).text!!
        }
}
