package app.data.sync

/** A published state-and-data pair, under the name the mapping functions give it. */
typealias DataResource<T> = Snapshot<T>
