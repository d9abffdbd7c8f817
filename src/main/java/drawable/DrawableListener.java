package drawable;

/** The listener side of ThemedDrawable, which its subclasses fill with onDrawableChanged. */
public interface DrawableListener {
}
