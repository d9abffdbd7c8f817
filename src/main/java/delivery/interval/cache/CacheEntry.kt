/*
 * Cache slot holding an in-flight request, or finished intervals with computation time.
 */
package delivery.interval.cache

import io.reactivex.Single
import org.joda.time.DateTime

data class CacheEntry(
	val runningOperation: Single<List<*>>? = null,
	val calculationTime: DateTime? = null,
	val intervals: List<*>? = null
)
