package database

/** The chat SDK's database holder under the name its message use cases call it by. */
typealias ApiErrorFormatter = DatabaseProvider
