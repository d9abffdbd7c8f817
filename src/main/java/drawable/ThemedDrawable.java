/*
 * Abstract drawable acting as its own Drawable.Callback and DrawableListener, leaving
 * onDrawableChanged to subclasses.
 */
package drawable;

import android.graphics.drawable.Drawable;

public abstract class ThemedDrawable extends Drawable implements Drawable.Callback, DrawableListener {

    public abstract void onDrawableChanged(Drawable drawable);

}
