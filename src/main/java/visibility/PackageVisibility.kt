/*
 * Defines a g0_2 subclass described as "package", with the Java-annotations flag false, plus a
 * shared PACKAGE instance. Its a method maps another g0_2 to 0, 1 or -1. Its b method gives the
 * display string, and its c method returns c0_2.c.
 */
package visibility

import kotlin.reflect.jvm.internal.impl.descriptors.a0_2
import kotlin.reflect.jvm.internal.impl.descriptors.b0
import kotlin.reflect.jvm.internal.impl.descriptors.c0_2
import kotlin.reflect.jvm.internal.impl.descriptors.f0_2
import kotlin.reflect.jvm.internal.impl.descriptors.g0_2

public class PackageVisibility(
  description: String,
  isVisibleOutsideOfCompiledCodeByJavaAnnotations: Boolean
) : g0_2(description, isVisibleOutsideOfCompiledCodeByJavaAnnotations) {

  /**
   * Only identity counts as a match and gives 0. a0_2.c or b0.c gives 1, and any other instance
   * gives -1, even one built with the same description. This override never returns null.
   */
  override fun a(visibility: g0_2): Int? {
    if (this === visibility) {
      return 0
    }
    // The value is not used; the read only loads f0_2
    val fromMap = f0_2.a
    if (visibility === a0_2.c || visibility === b0.c) {
      return 1
    }

    return -1
  }

  override fun b() = "public/*package*/"
  override fun c(): g0_2 = c0_2.c

  companion object {
    @JvmField
    val PACKAGE = PackageVisibility("package", false)
  }
}
