package app.functions

import kotlin.reflect.jvm.internal.impl.name.FqName

class FunctionClassRegistry(val kinds: List<FunctionKind>) {

    companion object {
        val DEFAULT = FunctionClassRegistry(
            listOf(
                PlainFunctionKind,
                SuspendFunctionKind,
                KFunctionKind,
                KSuspendFunctionKind,
            )
        )
    }

    /**
     * Kinds in one package keep their order from kinds, so when prefixes overlap the earlier kind
     * is tried first.
     */
    val kindsByPackage = kinds.groupBy { it.packageFqName }

    /**
     * Returns the first kind of [packageFqName] whose prefix starts [className]
     * and is followed only by a decimal arity.
     */
    fun parseClassName(className: String, packageFqName: FqName): FunctionClassInfo? {
        // A package with no registered kinds returns null without any scan.
        kindsByPackage[packageFqName]?.forEach { kind ->
            if (className.startsWith(kind.prefix)) {
                val suffix = className.substring(kind.prefix.length)
                // A prefix match with a non-numeric suffix is skipped, and the next kind is tried.
                val arity = parseArity(suffix)
                if (arity != null) {
                    return FunctionClassInfo(kind, arity)
                }
            }
        }
        return null
    }

    // Accepts ASCII digits only; an empty suffix or any other character gives null.
    private fun parseArity(suffix: String): Int? {
        if (suffix.isEmpty()) return null
        var result = 0
        for (c in suffix) {
            val digit = c - '0'
            // A character below '0' gives a negative difference, so both bounds are needed. For
            // suffix "12": 1*10+2 = 12. For "1a": null.
            if (digit < 0 || digit >= 10) return null
            result = result * 10 + digit
        }
        return result
    }
}
