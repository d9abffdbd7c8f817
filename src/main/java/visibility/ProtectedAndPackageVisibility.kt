/*
 * Defines a g0_2 subclass described as "protected_and_package", with the Java-annotations flag
 * true, plus a shared PROTECTED_AND_PACKAGE instance. Its b method gives the display string, and
 * its c method returns c0_2.c.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.X_2
import kotlin.reflect.jvm.internal.impl.descriptors.a0_2
import kotlin.reflect.jvm.internal.impl.descriptors.b0
import kotlin.reflect.jvm.internal.impl.descriptors.c0_2
import kotlin.reflect.jvm.internal.impl.descriptors.f0_2
import kotlin.reflect.jvm.internal.impl.descriptors.g0_2

public class ProtectedAndPackageVisibility(
  description: String,
  isVisibleOutsideOfCompiledCodeByJavaAnnotations: Boolean
) : g0_2(description, isVisibleOutsideOfCompiledCodeByJavaAnnotations) {

  /**
   * Returns 0 for this same visibility, null for X_2.c, 1 for a0_2.c or b0.c, and -1 for anything
   * else.
   */
  override fun a(visibility: g0_2): Int? {
    if (this == visibility) {
      return 0
    }
    // This check runs before the a0_2 and b0 test, so X_2.c yields null rather than falling
    // through to -1.
    if (visibility === X_2.c) return null
    // The value is not used; the read only loads f0_2
    val fromMap = f0_2.a
    if (visibility === a0_2.c || visibility === b0.c) {
      return 1
    }

    return -1
  }

  override fun b() = "protected/*protected and package*/"
  override fun c(): g0_2 = c0_2.c

  companion object {
    @JvmField
    val PROTECTED_AND_PACKAGE = ProtectedAndPackageVisibility("protected_and_package", true)
  }
}
