package lifecycle.extras

/**
 * MutableCreationExtras is a [CreationExtras] implementation that allows you to set a
 * value to [ChoiceCallback] keys
 *
 * @constructor Creates a new MutableCreationExtras with [initialExtras] initial extras.
 *
 * @param [initialExtras] the initial set of extras populated during the creation of
 *   the [MutableCreationExtras]
 */
public class MutableCreationExtras(initialExtras: CreationExtras = EmptyCreationExtras) :
    CreationExtras() {

    init {
        // Copies the entries once; later puts on either object don't show up in the other.
        extras.putAll(initialExtras.extras)
    }

    /**
     * Returns the element from this [CreationExtras] associated with the specified [key] or `null`
     * if the key was not present.
     */
    override fun <T> get(key: ChoiceCallback<T>): T? {
        // The cast is unchecked, so a value of the wrong type fails only where the caller uses it.
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }

    /** Sets the [value] to the given [key] in this [CreationExtras]. */
    public operator fun <T> set(key: ChoiceCallback<T>, value: T?) {
        // A null value still adds the key, so the result is not equal to extras where the key is
        // absent.
        extras[key] = value
    }
}
