/*
 * Provides a MemberScope that contributes nothing: each lookup returns null or an empty
 * collection, and subclasses override what they can answer. The classifier and nested-classifier
 * name sets come from getContributedDescriptors, so they follow whatever a subclass returns there.
 * The variable-name set stays null.
 */
package deserialization.scope

import kotlin.reflect.jvm.internal.impl.descriptors.J_2
import kotlin.reflect.jvm.internal.impl.descriptors.L
import kotlin.reflect.jvm.internal.impl.name.Name
import lookup.LookupLocation
import util.AllNamesFilter

abstract class BaseMemberScope : MemberScope {
    override fun getContributedClassifier(name: Name, location: LookupLocation): kotlin.reflect.jvm.internal.impl.descriptors.g_2? {
        return null
    }

    override fun getContributedVariables(name: Name, location: LookupLocation): Collection<J_2> {
        return emptyList()
    }

    override fun getContributedFunctions(name: Name, location: LookupLocation): Collection<L> {
        return emptyList()
    }

    override fun getContributedDescriptors(
        kindFilter: DescriptorKindFilter,
        nameFilter: (Name) -> Boolean
    ): Collection<Any> {
        return emptyList()
    }

    override fun getClassifierNames(): Set<Name>? {
        // Keeps only g_2 instances and collects their names in first-seen order, dropping
        // duplicates.
        return getContributedDescriptors(DescriptorKindFilter.CLASSIFIERS, AllNamesFilter)
            .mapNotNullTo(LinkedHashSet<Name>()) { if (it is kotlin.reflect.jvm.internal.impl.descriptors.g_2) it.name else null }
    }

    override fun getVariableNames(): Set<Name>? {
        return null
    }

    override fun getNestedClassifierNames(): Set<Name>? {
        // Same collection as for classifier names, but requested with the nested-classifier kind
        // filter.
        return getContributedDescriptors(DescriptorKindFilter.NESTED_CLASSIFIERS, AllNamesFilter)
            .mapNotNullTo(LinkedHashSet<Name>()) { if (it is kotlin.reflect.jvm.internal.impl.descriptors.g_2) it.name else null }
    }
}
