/*
 * Models a captured type as a SimpleType that wraps one projection and its
 * CapturedTypeConstructor. It has no type arguments of its own, and its member scope is always an
 * error scope of the captured-type kind. Nullability and attributes are held per instance. Every
 * operation that changes something returns a new CapturedType sharing the same constructor object.
 * toString shows the projection and appends a question mark when the type is nullable.
 */
package types.captured

import deserialization.scope.MemberScope
import kotlin.reflect.jvm.internal.impl.types.SimpleType
import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType
import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
import kotlin.reflect.jvm.internal.impl.types.error.ErrorScopeKind
import lazy.ErrorUtils
import model.CapturedTypeMarker

class CapturedType(
    private val projection: TypeProjection,
    private val typeConstructor: CapturedTypeConstructor,
    private val nullable: Boolean,
    override val attributes: TypeAttributes
) : SimpleType(),
    CapturedTypeMarker {

    override val memberScope: MemberScope
        get() = ErrorUtils.createErrorScope(ErrorScopeKind.CAPTURED_TYPE_SCOPE, true)

    override val arguments: List<TypeProjection>
        get() = emptyList()

    override val isMarkedNullable: Boolean
        get() = nullable

    override val constructor: TypeConstructor
        get() = typeConstructor

    override fun replaceAttributes(newAttributes: TypeAttributes): SimpleType =
        CapturedType(projection, typeConstructor, nullable, newAttributes)

    /**
     * An unchanged nullability returns this same instance rather than a copy.
     */
    override fun makeNullableAsSpecified(newNullability: Boolean): SimpleType {
        if (newNullability == nullable) return this
        return CapturedType(projection, typeConstructor, newNullability, attributes)
    }

    /**
     * Only the held projection is refined. The constructor is reused as is, so it still holds the
     * unrefined projection.
     */
    override fun refine(kotlinTypeRefiner: KotlinTypeRefiner): UnwrappedType {
        val newProjection = projection.refine(kotlinTypeRefiner)
        return CapturedType(newProjection, typeConstructor, nullable, attributes)
    }

    override fun toString() = "Captured($projection)${if (nullable) "?" else ""}"

}
