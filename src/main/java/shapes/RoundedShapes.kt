package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

object RoundedShapes {
    /** A shape with all four corners rounded by [radius] dp. */
    fun of(radius: Int) = RoundedCornerShape(radius.dp)
}

/** The shapes of the app's components, with the Material shapes that Material components take. */
class AppShapes {
    val button = RoundedShapes.of(8)

    @JvmField
    val materialShapes = Shapes(small = RoundedShapes.of(8), medium = RoundedShapes.of(12), large = RoundedShapes.of(16))
}
