package app.ui

/** Handles a tap on a link; LinkableTextView takes one and opens links itself. */
interface UriClickHandler
