package testing

import java.lang.reflect.Proxy

/**
 * An interface whose calls are written down as "name(args)" ("name" without args); String results are "text".
 * The recorder keeps each view it makes, as Moxy holds attached views only weakly.
 */
class Recorder {
    val calls = mutableListOf<String>()
    val views = mutableListOf<Any>()

    inline fun <reified T> of(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { proxy, method, args ->
        when (method.name) {
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.first()
            else -> {
                calls += method.name + (args?.joinToString(",", "(", ")") ?: "")
                if (method.returnType == String::class.java) "text" else null
            }
        }
    }.also { views += it } as T
}
