/*
 * Wraps another TypeSubstitution and picks behaviour by an integer kind. With kind 0, each
 * projection the delegate returns is passed through captureIfNeeded, and contravariant captured
 * types are always approximated. With any other kind, lookups are forwarded unchanged and both
 * approximation flags come from the base class defaults. isEmpty, filterAnnotations and
 * prepareTopLevelType forward to the delegate for every kind.
 */
package types.captured

import annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance
import typeutils.captureIfNeeded

class TypeSubstitutionWrapper(
    private val substitution: TypeSubstitution,
    private val kind: Int // 0 captures the delegated projections; any other value delegates as is
) : TypeSubstitution() {

    override fun get(key: KotlinType): TypeProjection? {
        return when (kind) {
            // A null from the delegate stays null, so keys the delegate does not substitute are
            // never captured.
            0 -> substitution[key]?.let {
                // The safe cast passes null to captureIfNeeded when the key's constructor is
                // declared by something other than a type parameter, for example a class.
                val d = key.constructor.declarationDescriptor
                it.captureIfNeeded(d as? TypeParameterDescriptor)
            }
            else -> substitution[key]
        }
    }

    override fun isEmpty(): Boolean {
        return when (kind) {
            0 -> substitution.isEmpty()
            else -> substitution.isEmpty()
        }
    }

    override fun approximateCapturedTypes(): Boolean {
        return when (kind) {
            0 -> substitution.approximateCapturedTypes()
            else -> super.approximateCapturedTypes()
        }
    }

    override fun approximateContravariantCapturedTypes(): Boolean {
        return when (kind) {
            // Kind 0 approximates contravariant captured types whatever the delegate would answer.
            0 -> true
            else -> super.approximateContravariantCapturedTypes()
        }
    }

    override fun filterAnnotations(annotations: Annotations): Annotations {
        return when (kind) {
            0 -> substitution.filterAnnotations(annotations)
            else -> substitution.filterAnnotations(annotations)
        }
    }

    override fun prepareTopLevelType(topLevelType: KotlinType, position: Variance): KotlinType {
        return when (kind) {
            0 -> substitution.prepareTopLevelType(topLevelType, position)
            else -> substitution.prepareTopLevelType(topLevelType, position)
        }
    }
}
