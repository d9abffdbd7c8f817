package app.dispatch

import logging.Logger

/**
 * One-argument lambdas merged into one class; kind picks the body. Kinds 7 and 8 are the help-desk
 * chat's error handlers, which only log.
 */
class LambdaAction(val kind: Int) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (kind) {
            7 -> Logger.error(p1 as Throwable, "HelpDeskEddy") { "unable to fetch chat state" }
            8 -> Logger.error(p1 as Throwable, "HelpDeskEddy") { "unable to mark opened" }
            14 -> Logger.error(p1 as Throwable) { "Failed to invalidate" }
            16 -> Logger.error(p1 as Throwable) { "Failed to send token" }
            else -> error("LambdaAction kind $kind")
        }
        return Unit
    }
}
