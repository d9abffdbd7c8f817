/*
 * Appends a number and then a string to a builder the caller supplies, and returns the builder's
 * whole text, including anything already in it.
 */
package text;

public abstract class StringAppender {

    public static String concatLong(long l, String s2, StringBuilder sb) {
        sb.append(l);
        sb.append(s2);
        return sb.toString();
    }

    public static String concatInt(StringBuilder sb, String s2, int i) {
        sb.append(i);
        sb.append(s2);
        return sb.toString();
    }
}
