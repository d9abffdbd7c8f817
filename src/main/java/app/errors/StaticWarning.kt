package app.errors

import java.lang.reflect.Method

/** Throwable's suppressed-exception methods that SuppressionHelper calls, looked up once (null where the runtime has none). */
internal object StaticWarning {
    val addSuppressedMethod: Method? = runCatching { Throwable::class.java.getMethod("addSuppressed", Throwable::class.java) }.getOrNull()
    val getSuppressedMethod: Method? = runCatching { Throwable::class.java.getMethod("getSuppressed") }.getOrNull()
}
