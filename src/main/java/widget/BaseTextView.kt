package widget

/** Base of the app's text views: the AppCompat text view of compat, under the name the views import. */
typealias BaseTextView = compat.CompatTextView
