/*
 * Returns a built-ins object on each call: mode 0 loads a BuiltInsLoader service, and any other
 * mode builds a fresh DefaultBuiltIns.
 */
package builtins

import kotlin.reflect.jvm.internal.impl.storage.k_2
import java.util.ServiceLoader

class BuiltInsProvider(private val mode: Int) : () -> Any {
  override fun invoke(): Any {
    return when (mode) {
      // Throws instead of returning null when no service provider is registered.
      0 -> ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader).firstOrNull()
        ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
      else -> DefaultBuiltIns(k_2("DefaultBuiltIns")).also { it.initialize(false) }
    }
  }

  companion object {
    val loaderFactory = BuiltInsProvider(0)
    val defaultFactory = BuiltInsProvider(1)
  }
}
