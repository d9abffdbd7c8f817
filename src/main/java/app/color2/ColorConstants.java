/*
 * Holds the NONE color constant, whose value is zero.
 */
package app.color2;

public abstract class ColorConstants {
    public static final int NONE;

    static {
        NONE = 0;
        new ThreadLocal<>();
    }
}
