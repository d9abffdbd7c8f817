package regions

import app.tracking.RegionRepository

/** The regions repository, under the name the map flow's presenter factory gives it. */
typealias RegionsProvider = RegionRepository
