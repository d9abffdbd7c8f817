/*
 * Tests a paged resource base class through a subclass that serves the numbers 0 to 4, two at a
 * time, from the offset it is asked for. update loads the first page and replaces the data.
 * loadMore appends the page that starts at the count already loaded, and a page shorter than the
 * page size ends paging. Results arrive through the main looper, so each step idles it before
 * checking.
 */
package app.data.sync

import android.os.Looper
import app.core.time.SystemClock2
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject
import org.joda.time.Period
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PagedResourceTest {
    /** A list of 5 items served in pages of 2; offsets asked for are recorded. */
    private class Items(var failure: Throwable? = null) : PagedResource(SystemClock2) {
        /**
         * Offsets asked for, in call order.
         */
        val offsets = mutableListOf<Int>()
        override fun loadPage(page: Int): Single<*> {
            offsets += page
            // Once failure is set, every page load errors with it.
            failure?.let { return Single.error<List<Int>>(it) }
            // The page at offset p holds p up to p + 2, capped at 5. Offset 4 gives just [4],
            // which is shorter than 2 and so is the last page.
            return Single.just((page until minOf(page + 2, 5)).toList())
        }
        override fun getPageSize() = 2
        override fun getUpdatePeriod(): Period = Period.minutes(1)
    }

    /**
     * Idles the main looper up to 200 times, 5 ms apart, and returns early once the subject holds
     * a value or an error. After about a second it returns regardless, and the following
     * assertions then fail.
     */
    private fun <T> SingleSubject<T>.await(): SingleSubject<T> {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (hasValue() || hasThrowable()) return this
            Thread.sleep(5)
        }
        return this
    }

    @Test
    fun pagesAppendAtTheOffsetOfWhatIsLoadedUntilAShortPage() {
        val items = Items()
        // A resource that has never loaded needs an update.
        assertTrue(items.isUpdateNeeded(items.getUpdatePeriod()))
        val first = items.update()
        // A second update while the first is running returns the same subject instead of starting
        // another load.
        assertSame(first, items.update())
        first.await()
        assertEquals(listOf(0, 1), items.getData())
        assertTrue(items.state.canLoadMore)
        assertFalse(items.isUpdateNeeded(items.getUpdatePeriod()))
        // After loading, fetchSingle yields the current state object without loading again.
        assertSame(items.stateSubject.value, items.fetchSingle().blockingGet())

        items.loadMore().await()
        items.loadMore().await()
        assertEquals(listOf(0, 1, 2, 3, 4), items.getData())
        // Offsets 0, 2 and 4 show that each page starts at the number of items already held.
        assertEquals(listOf(0, 2, 4), items.offsets)
        assertFalse(items.state.canLoadMore)
        assertFalse(items.state.isLoadingNextPage)
    }

    @Test
    fun aFailedLoadKeepsTheDataAndReportsTheError() {
        val items = Items()
        items.update().await()
        val error = IllegalStateException("offline")
        items.failure = error
        // errors emits each failure from update and from loadMore.
        val errors = items.errors.test()

        assertSame(error, items.loadMore().await().throwable)
        assertEquals(listOf(0, 1), items.getData())
        assertSame(error, items.state.lastLoadMoreError)
        assertSame(error, items.update().await().throwable)
        assertSame(error, items.state.lastError)
        assertFalse(items.state.isUpdating)
        assertEquals(listOf(0, 1), items.getData())
        errors.assertValues(error, error)
        // The in-flight load is cleared after the failure, so a later call can start a new one.
        assertNull(items.loading)
    }
}
