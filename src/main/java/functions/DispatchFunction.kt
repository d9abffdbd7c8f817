/*
 * Runs one of several actions chosen by mode, with argument as the shared value in every branch.
 * Mode 0 strokes a path on an f_2 scope. Modes 1 to 3 turn an order or recipient point into
 * navigation arguments. Any other mode passes argument to an editor under a preference key. The
 * caller must pass the scope type its mode expects, or the cast throws ClassCastException.
 */
package functions

import androidx.compose.ui.graphics.drawscope.f_2
import androidx.compose.ui.graphics.drawscope.j_2
import androidx.compose.ui.graphics.i_2
import androidx.datastore.preferences.core.b
import app.delivery.model.DetailRecipientPointArgs
import app.delivery.model.OrderIdParams
import app.delivery.model.RecipientPoint
import heartbeat.PreferenceKeys
import ru.mibetec.model.order.local.OrderDetails

class DispatchFunction(
    val argument: Long,
    val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(scope: Any?): Any? =
        when (mode) {
            0 -> {
                val drawScope = scope as f_2
                // Width of the canvas, taken from the packed size value
                val size = Float.fromBits((drawScope.d() shr 32).toInt())
                val path = i_2.a()
                // The three points are fractions of size, so the shape scales with the canvas; at
                // size 100 they are (27,52), (42,67) and (73,35).
                path.g(0.27f * size, 0.52f * size)
                path.f(0.42f * size, 0.67f * size)
                path.f(0.73f * size, 0.35f * size)
                // The stroke is an eighth of the size, so a 48 px canvas gives a 6 px stroke.
                val strokeWidthPx = size * 0.125f
                val stroke = j_2(
                    strokeWidthPx,
                    0.0f,
                    1,
                    1,
                    null,
                    18
                )
                f_2.h(
                    drawScope,
                    path,
                    this.argument,
                    0.0f,
                    stroke,
                    52,
                )
                Unit
            }
            1 -> {
                val input = scope as OrderDetails
                OrderIdParams.create(input.orderId, this.argument)
            }
            2 -> {
                val input = scope as RecipientPoint
                DetailRecipientPointArgs.create(input.id, this.argument)
            }
            // Mode 3 builds exactly the same arguments as mode 2.
            3 -> {
                val input = scope as RecipientPoint
                DetailRecipientPointArgs.create(input.id, this.argument)
            }
            else -> {
                // Any mode other than 0 to 3 lands here and returns null rather than Unit.
                val editor = scope as b
                editor.d(PreferenceKeys.longValueKey, this.argument)
                null
            }
        }
}
