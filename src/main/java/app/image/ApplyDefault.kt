/*
 * Stateless marker type: every instance equals every other one and hashes to 0.
 */
package app.image

class ApplyDefault {
    override fun equals(other: Any?): Boolean = this === other || other is ApplyDefault

    override fun hashCode(): Int = 0

    override fun toString(): String = "ApplyDefault(defaultImage=null)"
}
