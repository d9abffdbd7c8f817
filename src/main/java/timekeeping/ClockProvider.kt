package timekeeping

import app.core.time.Clock2

/** The app clock, under the name the map flow's presenter factory gives it. */
typealias ClockProvider = Clock2
