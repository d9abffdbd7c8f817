package shape

import app.ui.density.Density

/**
 * Measures a size in pixels for a density and a packed shape size.
 */
interface DensityMeasurer {
    fun measure(density: Density, key: Long): Float
}
