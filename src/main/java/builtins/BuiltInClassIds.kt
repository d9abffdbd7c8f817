package builtins

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.name.b

object BuiltInClassIds {
  val classIds: LinkedHashSet<b>

  init {
    // Fully qualified names of the number types, followed by three further built-in types
    val fqNames = PrimitiveType.NUMBER_TYPES.map { BuiltInNames.builtInsPackageFqName.a(it.typeName) } +
      BuiltInFqNames.stringFqName.g() +
      BuiltInFqNames.booleanFqName.g() +
      BuiltInFqNames.enumFqName.g()
    // LinkedHashSet keeps the number types first, then the three others, and drops duplicates.
    classIds = fqNames.mapTo(LinkedHashSet()) { b(it.b(), it.a.f()) }
  }
}
