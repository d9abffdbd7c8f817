/*
 * Immutable holder of four strings kept in constructor order; getAdvertisingId returns the first
 * one.
 */
package ad;

public final class StringQuad {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;

    /**
     * No argument is checked, so any of the four may be null and is stored as given.
     */
    public StringQuad(
        final String first,
        final String second,
        final String third,
        final String fourth
    ) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /** Google's advertising id, the first of the four. */
    public String getAdvertisingId() {
        return first;
    }
}
