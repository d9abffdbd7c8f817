package mapper

import android.content.res.Resources

/** The screen density and resources the order map draws its marker bitmaps with. */
class MarkerOptionsMapper(val density: Float, val resource: Resources)
