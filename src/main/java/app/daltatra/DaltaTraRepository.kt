package app.daltatra

import app.compose.order.RemoteSyncCache
import app.core.time.Clock2

/** The volume discount state: its cached resource and the clock that dates it. */
class DaltaTraRepository(val resource: RemoteSyncCache, val clock: Clock2)
