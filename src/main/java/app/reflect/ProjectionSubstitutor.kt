package app.reflect

import kotlin.reflect.jvm.internal.impl.types.I_2
import kotlin.reflect.jvm.internal.impl.types.P_2
import kotlin.reflect.jvm.internal.impl.types.Q_2
import kotlin.reflect.jvm.internal.impl.types.T_2
import kotlin.reflect.jvm.internal.impl.types.Variance
import types.captured.CapturedType

/**
 * Substitutes captured types with their projections; other keys are not substituted.
 */
class ProjectionSubstitutor : Q_2() {
    override fun h(key: P_2): T_2? {
        // The safe cast makes every other key yield null, leaving it unsubstituted.
        val capturedType: CapturedType = key as? CapturedType ?: return null
        // When c() is false the projection comes back unchanged, keeping its variance.
        val projection: T_2 = capturedType.getProjection()

        // Such projections are replaced by an out-projection of their type.
        return if (projection.c()) I_2(projection.b(), Variance.OUT_VARIANCE) else projection
    }
}
