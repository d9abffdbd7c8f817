package app.data.local

/** The database the volume discount cache keeps its state in: the app's database wrapper. */
typealias DaltaTraDatabase = app.data.db.AppDatabase
