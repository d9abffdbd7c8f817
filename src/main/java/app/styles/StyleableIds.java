/*
 * Holds a fixed public table of ten int attribute ids in one array.
 */
package app.styles;

public abstract class StyleableIds {
    public static final int[] attrIds = {
            16843039, 0x7f040024, 0x7f04003f, 0x7f040058, 0x7f04005b,
            0x7f04005c, 0x7f040219, 0x7f0403df, 0x7f04049f, 0x7f0404aa};
}
