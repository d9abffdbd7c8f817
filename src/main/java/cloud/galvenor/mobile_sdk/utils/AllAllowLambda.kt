/*
 * Wraps checkers as a no-argument predicate that is true only if every check passes, stopping at
 * the first failure.
 */
package cloud.galvenor.mobile_sdk.utils

import checks.Checker

internal class AllAllowLambda(private val checkers: Array<out Checker>) : () -> Boolean {
    override fun invoke(): Boolean {
        for (checker in checkers) {
            if (!checker.check()) {
                return false
            }
        }
        return true
    }
}
