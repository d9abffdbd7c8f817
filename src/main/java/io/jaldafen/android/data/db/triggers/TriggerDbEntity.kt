package io.jaldafen.android.data.db.triggers

/** A chat trigger: the page url that fires it and how the url is compared (table `TriggerDbEntity`). */
class TriggerDbEntity(
    var id: String?,
    var kind: Int,
    var url: String?,
    var comparison: String?,
)
