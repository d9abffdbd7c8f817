package adapter;

/**
 * One row of a list adapter. Its view type, a resource id unique among item classes, picks the view holder that
 * shows it.
 */
public abstract class ViewItem {

    public abstract int getViewType();
}
