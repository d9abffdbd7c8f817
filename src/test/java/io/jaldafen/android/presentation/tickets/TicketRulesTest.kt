/*
 * Checks the top-level ticket helpers (sendability, status colour, elapsed time) and the answer
 * cache kept in the TicketAnswerCache object.
 */
package io.jaldafen.android.presentation.tickets

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ticket.TicketStage

class TicketRulesTest {

    @Test
    fun sendingIsLockedOrClosedByAFinalTicket() {
        // Outcomes: a final ticket blocks sending when enabled and allows it when not; a locked
        // ticket blocks it.
        assertFalse(isSendable(isEnabled = true, stage = TicketStage.FINAL, isLocked = false))
        assertTrue(isSendable(isEnabled = false, stage = TicketStage.FINAL, isLocked = false))
        assertFalse(isSendable(isEnabled = false, stage = TicketStage.INITIAL, isLocked = true))
    }

    @Test
    fun statusColourOnlyForIntermediateSixDigitHex() {
        // Surrounding spaces are trimmed and full alpha is added, so " #1A2B3C " becomes
        // 0xFF1A2B3C.
        assertEquals(0xFF1A2B3CL, parseStatusColor(TicketStage.INTERMEDIATE, " #1A2B3C "))
        assertNull(parseStatusColor(TicketStage.INITIAL, "#1A2B3C"))
        // A colour is parsed only at the intermediate stage, and only in six-digit form.
        assertNull(parseStatusColor(TicketStage.INTERMEDIATE, "#ABC"))
    }

    @Test
    fun elapsedTimeTakesTheLargestWholeUnit() {
        // A negative span still reads as 1 minute, and 86_399_999 ms, 1 ms short of a day, reads
        // as 23 hours.
        assertEquals(TicketElapsed(TicketElapsedUnit.MINUTES, 1), formatElapsed(-5_000))
        assertEquals(TicketElapsed(TicketElapsedUnit.HOURS, 23), formatElapsed(86_399_999))
        // 45 days reads as 1 month.
        assertEquals(TicketElapsed(TicketElapsedUnit.MONTHS, 1), formatElapsed(45L * 86_400_000))
    }

    @Test
    fun storedAnswerHoldsOnlyForTheSameClosing() {
        // An answer is keyed by ticket id and closing time; another time or a null time finds
        // nothing.
        TicketAnswerCache.putAnswer("t1", 100L, TicketAnswerCache.Resolution.RESOLVED)
        assertEquals(TicketAnswerCache.Resolution.RESOLVED, TicketAnswerCache.findAnswer("t1", 100L))
        assertNull(TicketAnswerCache.findAnswer("t1", 200L))
        assertNull(TicketAnswerCache.findAnswer("t1", null))
    }
}
