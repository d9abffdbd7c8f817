/*
 * An ImageTarget that also exposes its current Drawable, which a crossfade starts from.
 */
package transition;

import android.graphics.drawable.Drawable;

import target.ImageTarget;

public interface TransitionTarget extends ImageTarget {
    Drawable getDrawable();
}
