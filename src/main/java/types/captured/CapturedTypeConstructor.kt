/*
 * Type constructor for a captured projection. It has no parameters and no declaration descriptor,
 * and it is not denotable. Its single supertype is derived from the projection. The init check
 * rejects invariant projections, but only when JVM assertions are enabled.
 */
package types.captured

import builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.checker.NewCapturedTypeConstructor

class CapturedTypeConstructor(override val projection: TypeProjection) : ProjectedTypeConstructor {

    init {
        assert(projection.projectionKind != Variance.INVARIANT)
    }

    override fun getParameters(): List<TypeParameterDescriptor> = emptyList()

    /**
     * For an out projection such as out Number the supertype is Number. For an in projection it is
     * nullable Any, taken from the built-ins of the projection type's constructor.
     */
    override fun getSupertypes(): Collection<KotlinType> {
        var superType = if (projection.projectionKind == Variance.OUT_VARIANCE) {
            projection.type
        } else {
            builtIns.nullableAnyType
        }

        return listOf(superType!!)
    }

    override fun isDenotable(): Boolean = false

    override fun getDeclarationDescriptor(): ClassifierDescriptor? = null

    override fun getBuiltIns(): KotlinBuiltIns = projection.type.constructor.builtIns

    override fun toString(): String = "CapturedTypeConstructor($projection)"

    var supertypeCache: NewCapturedTypeConstructor? = null
}
