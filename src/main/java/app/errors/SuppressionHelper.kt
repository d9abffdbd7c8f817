/*
 * Attaches and reads suppressed exceptions through method references held by StaticWarning. When a
 * reference is null, attaching does nothing and reading returns an empty list.
 */
package app.errors

internal open class SuppressionHelper() {

    constructor(i: Int) : this()

    open operator fun invoke(cause: Throwable, exception: Throwable) {
        StaticWarning.addSuppressedMethod?.let { method ->
            method.invoke(cause, exception)
        }
    }

    open fun getSuppressed(exception: Throwable): List<Throwable> {
        StaticWarning.getSuppressedMethod?.let { method ->
            val invoke = method.invoke(exception) ?: return emptyList()
            return listOf<Throwable>(elements = *invoke as Array<Throwable>)
        }

        return emptyList()
    }
}
