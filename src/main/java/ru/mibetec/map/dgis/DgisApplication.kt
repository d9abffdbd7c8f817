package ru.mibetec.map.dgis

import ru.alneria.sdk.Context

/** An application that holds the maps SDK context, initialised on first use. */
interface DgisApplication {
    val dgisContext: Context
}
