package app.galvenor

import logging.Logger

/** Outcome callback of a sent [GalvenorOperation]: kind 0 reports success, any other kind an error. */
class StaticWarning(private val operation: GalvenorOperation, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        when (kind) {
            0 -> Logger.log("Galvenor") { "Operation ${operation.name} sent" }
            else -> Logger.log("Galvenor") { "Operation ${operation.name} failed: $result" }
        }
    }
}
