/*
 * Builds IdentityRepairer from lambdas for the current id, the token owners, two repair steps, a
 * session rebuild, a clock and a log. Each step appends its name to steps, so tests can check
 * order and counts. fixedBy picks which step, if any, sets owners to just the current id, the
 * condition the repairer checks for.
 */
package io.jaldafen.android.core.auth

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class IdentityRepairerTest {

    private var currentId = "u1"
    /**
     * The token belongs to u2 while the current id is u1, a mismatch until some step changes
     * owners.
     */
    private var owners: Set<String>? = setOf("u2")
    /**
     * The clock moves only when a test assigns it.
     */
    private var nowMs = 0L
    private val steps = mutableListOf<String>()

    private fun repairer(fixedBy: String?) = IdentityRepairer(
        currentId = { currentId },
        tokenOwners = { owners },
        refreshAccess = { steps += "refresh"; if (fixedBy == "refresh") owners = setOf(currentId) },
        reAuthStoredCreds = { steps += "reauth"; if (fixedBy == "reauth") owners = setOf(currentId); true },
        rebuildSession = { steps += "rebuild" },
        elapsedMs = { nowMs },
        log = { _, _ -> },
    )

    @Test
    fun noMismatchWithoutAnIdOrKnownOwners() = runBlocking {
        val repairer = repairer(null)
        // With an empty id, findMismatch reports nothing.
        currentId = ""
        assertNull(repairer.findMismatch())
        currentId = "u1"
        // With unknown owners, repair returns true and runs no step.
        owners = null
        assertTrue(repairer.repair("test"))
        assertTrue(steps.isEmpty())
    }

    @Test
    fun stepsRunInOrderUntilTheInvariantHolds() = runBlocking {
        // refresh does not fix the mismatch, reauth does, and nothing runs after it, not even the
        // rebuild.
        assertTrue(repairer("reauth").repair("test"))
        assertEquals(listOf("refresh", "reauth"), steps)
    }

    @Test
    fun cooldownAndSessionLimitSkipRepairs() = runBlocking {
        val repairer = repairer(null)
        // Neither step helps: the session rebuild is triggered and the repair reports failure.
        assertFalse(repairer.repair("first"))
        assertEquals(listOf("refresh", "reauth", "rebuild"), steps)
        // Within 30 s of the last attempt nothing runs.
        nowMs = 29_999
        assertFalse(repairer.repair("cooldown"))
        assertEquals(3, steps.size)
        // At exactly 30 000 ms the cooldown is over. Each failed run adds three steps: 3 + 3 + 3 =
        // 9.
        nowMs = 30_000
        assertFalse(repairer.repair("second"))
        nowMs = 60_000
        assertFalse(repairer.repair("third"))
        assertEquals(9, steps.size)
        // Three failed repairs use up the session's limit.
        nowMs = 90_000
        // Another 30 s have passed, yet after three failed runs this one is refused and the step
        // count stays at 9.
        assertFalse(repairer.repair("fourth"))
        assertEquals(9, steps.size)
    }
}
