package ui.colors

/** Two resolved colour ints, such as a row's text and background colours. */
typealias ColorPair = Pair<Int, Int>
