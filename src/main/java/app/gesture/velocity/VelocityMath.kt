/*
 * Feeds pointer positions into a VelocityTracker2D and fits a least-squares polynomial of degree
 * up to 2 through sample points. addPointerEvent decides when to reset tracking and records each
 * position with its time. solvePolynomialFit builds the power columns of x, orthonormalizes them
 * with Gram–Schmidt, and solves by back-substitution. dot is the inner product both steps use.
 */
package app.gesture.velocity

import androidx.compose.ui.input.pointer.o_2
import androidx.compose.ui.input.pointer.p_2
import checks.Checks
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

object VelocityMath {

    /**
     * Records historical positions before the current one, so samples reach the strategy in time
     * order.
     */
    fun addPointerEvent(
        strategy: VelocityTracker2D,
        event: p_2
    ) {
        val isDown = o_2.a(event)
        val currentTime = event.b_4

        if (isDown) {
            strategy.resetTracking()
        }

        if (!o_2.c(event)) {
            val historical = event.k ?: emptyList()
            for (pointer in historical) {
                strategy.addPosition(pointer.a, pointer.c)
            }
            strategy.addPosition(currentTime, event.l)
        }

        if (o_2.c(event) && (currentTime - strategy.lastTime) > 40) {
            strategy.resetTracking()
        }

        strategy.lastTime = currentTime
    }

    /**
     * Degree is min(2, n - 1): one point fits a constant, two a line, three or more a parabola.
     * coefficients[i] multiplies x^i and needs room for degree + 1 values.
     */
    fun solvePolynomialFit(
        x: FloatArray,
        y: FloatArray,
        numPoints: Int,
        coefficients: FloatArray
    ) {
        if (numPoints == 0) {
            Checks.fail("At least one point must be provided")
        }
        val numberOfDegrees = min(2, numPoints - 1)
        val vandermondeMatrix = Array(size = numberOfDegrees + 1) { FloatArray(size = numPoints) }
        for (i in 0..< numPoints) {
            vandermondeMatrix[0][i] = 1.0f
            for (j in 1..numberOfDegrees) {
                vandermondeMatrix[j][i] = vandermondeMatrix[j - 1][i] * x[i]
            }
        }
        val orthoBasis = Array(size = numberOfDegrees + 1) { FloatArray(size = numPoints) }
        var triangularFactor = Array(size = numberOfDegrees + 1) { FloatArray(size = numberOfDegrees + 1) }
        for (i in 0..numberOfDegrees) {
            val orthoColumn = orthoBasis[i]
            vandermondeMatrix[i].copyInto(orthoColumn, endIndex = numPoints)
            for (j in 0..<i) {
                val prevOrthoColumn = orthoBasis[j]
                val dot = dot(orthoColumn, prevOrthoColumn)
                for (k in 0..<numPoints) {
                    orthoColumn[k] -= prevOrthoColumn[k] * dot
                }
            }

            // The 1e-6 floor stops a division by zero when columns are dependent, for example when
            // every x is equal.
            val norm = 1.0f / max(
                a = sqrt(dot(orthoColumn, orthoColumn)),
                b = 1.0E-6f
                )

            for (j in 0..<numPoints) {
                orthoColumn[j] = orthoColumn[j] * norm
            }
            val triangularColumn = triangularFactor[i]
            for (j in 0..numberOfDegrees) {
                triangularColumn[j] = if (j < i){ 0.0f} else {dot(orthoColumn, vandermondeMatrix[j])}
            }
        }
        // Back-substitution from the highest degree uses the coefficients already solved above
        // each row.
        for (i in numberOfDegrees.downTo(0)) {
            var yProjectionOnOrtho = dot(orthoBasis[i], y)
            val triangularRow = triangularFactor[i]
            for (j in numberOfDegrees.downTo(i + 1)) {
                yProjectionOnOrtho -= triangularRow[j] * coefficients[j]
            }
            coefficients[i] = yProjectionOnOrtho / triangularRow[i]
        }
    }

    /**
     * Runs over a's length, so b must be at least as long.
     */
    fun dot(a: FloatArray, b: FloatArray): Float {
        var dot = 0.0f
        for (i in a.indices) {
            dot += a[i] * b[i]
        }
        return dot
    }
}
