/*
 * Serves function and property lookups for one class from two member lists, each obtained through
 * an i_2 delegate over the storage manager and a MemberListComputation (0 for functions, 1 for
 * properties). Name lookups filter the matching list into a new ResultList. The descriptor listing
 * returns both lists joined, and classifier lookup always returns null.
 */
package deserialization.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.descriptors.J_2
import kotlin.reflect.jvm.internal.impl.descriptors.L
import kotlin.reflect.jvm.internal.impl.name.Name
import kotlin.reflect.jvm.internal.impl.storage.getValue
import lookup.LookupLocation
import util.ResultList

 class DeserializedClassMemberScope(
    storageManager: kotlin.reflect.jvm.internal.impl.storage.k_2,
    val containingClass: kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2,
    val flag: Boolean
) : BaseMemberScope()
{
    init {
        val kind = ClassKind.CLASS
    }

    private val functions: List<L> by kotlin.reflect.jvm.internal.impl.storage.i_2(storageManager, MemberListComputation(this, 0))

    private val properties: List<J_2> by kotlin.reflect.jvm.internal.impl.storage.i_2(storageManager, MemberListComputation(this, 1))

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<L> {
        // Scans the whole list and returns every function whose Name equals the requested one, or
        // an empty list if none match.
        return functions.filterTo(ResultList<L>()) { it.name == name }
    }

    override fun getContributedDescriptors(kindFilter: DescriptorKindFilter, nameFilter: (Name) -> Boolean): Collection<Any> {
        // Both filters are ignored; functions come first, then properties, and the inherited
        // classifier-name sets are built from this same result.
        return functions + properties
    }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<J_2> {
        return properties.filterTo(ResultList<J_2>()) { it.name == name }
    }

    override fun getContributedClassifier(name: Name, location: LookupLocation): kotlin.reflect.jvm.internal.impl.descriptors.g_2? {
        return null
    }
}
