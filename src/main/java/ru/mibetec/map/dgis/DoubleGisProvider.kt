package ru.mibetec.map.dgis

import ru.alneria.sdk.Context

/** The application that started the vendor maps SDK and holds its context for the map screens. */
interface DoubleGisProvider {
    val dgisContext: Context
}
