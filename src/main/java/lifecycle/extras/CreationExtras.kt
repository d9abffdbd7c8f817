package lifecycle.extras

/**
 * The internal constructor keeps subclasses inside this module.
 */
public abstract class CreationExtras internal constructor() {
    /**
     * Holds the entries that equality, hashing and toString all use.
     */
    internal val extras = mutableMapOf<ChoiceCallback<*>, Any?>()

    /**
     * Returns the element from these [CreationExtras] associated with the specified [key] or `null`
     * if the key was not present.
     */
    public abstract operator fun <T> get(key: ChoiceCallback<T>): T?

    /**
     * Two sets of [CreationExtras] are equal if all keys and values in them are equal. Order doesn't
     * matter.
     */
    public override fun equals(other: Any?): Boolean {
        // Only the stored maps are compared, so an empty MutableCreationExtras equals
        // EmptyCreationExtras.
        if (other !is CreationExtras) return false
        return extras == other.extras
    }

    /** The hash is the sum of hashes of all key/value pairs stored in these [CreationExtras]. */
    public override fun hashCode(): Int = extras.hashCode()

    /** A readable representation of an [CreationExtras] subclass. */
    public override fun toString(): String = "CreationExtras(extras=$extras)"
}
