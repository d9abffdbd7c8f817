/*
 * Serves random numbers by passing every call, and the impl property, to
 * ThreadLocalRandom.current(). The generator is fetched anew on each call, so each thread uses its
 * own generator and the object holds no random state.
 */
package random

import java.util.concurrent.ThreadLocalRandom
import kotlin.random.a

class ThreadLocalRandomSource() : a(0) {

    /**
     * The Int argument is ignored.
     */
    constructor(ignored: Int) : this()

    override val impl: java.util.Random
        get() = ThreadLocalRandom.current()

    /**
     * The lower bound is inclusive and the upper bound exclusive, and ThreadLocalRandom throws
     * when from is not less than until.
     */
    override fun nextInt(from: Int, until: Int): Int {
        return ThreadLocalRandom.current().nextInt(from, until)
    }

    override fun nextDouble(until: Double): Double {
        return ThreadLocalRandom.current().nextDouble(until)
    }

    override fun nextLong(until: Long): Long {
        return ThreadLocalRandom.current().nextLong(until)
    }

    override fun nextLong(from: Long, until: Long): Long {
        return ThreadLocalRandom.current().nextLong(from, until)
    }
}
