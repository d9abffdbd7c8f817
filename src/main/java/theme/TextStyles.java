/*
 * Builds three TextStyles, regular, medium and bold, for an integer variant taken together with a
 * TypographyBuilder. Each branch first derives one sized style from the builder's base style and
 * font family, then derives the three fields from it with FontWeight.f, g and i. The medium field
 * is what CompactTextStyles variant 1 reads from the builder's primary and secondary TextStyles.
 */
package theme;

import typography.TypographyBuilder;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import units.TextUnits;

public final class TextStyles {

    public final TextStyle regular;

    public final TextStyle medium;

    public final TextStyle bold;

    public TextStyles(TypographyBuilder builder, int variant) {
        // Each branch must assign all three final fields before it returns, or the constructor
        // will not compile.
        switch (variant) {
            case 1:
                TextStyle baseStyle = (TextStyle) builder.baseStyle;
                FontFamily fontFamily = (FontFamily) builder.fontFamily;
                // Variant 1 passes 12 and 16 sp, the smallest pair here; variant 2 below passes 18
                // and 24 sp.
                TextStyle sizedStyle = TextStyle.a(baseStyle, 0L, TextUnits.sp(12), null, fontFamily, 0L, TextUnits.sp(16), null, null, 16646109);
                this.regular = TextStyle.a(sizedStyle, 0L, 0L, FontWeight.f, null, 0L, 0L, null, null, 16777211);
                this.medium = TextStyle.a(sizedStyle, 0L, 0L, FontWeight.g, null, 0L, 0L, null, null, 16777211);
                this.bold = TextStyle.a(sizedStyle, 0L, 0L, FontWeight.i, null, 0L, 0L, null, null, 16777211);
                return;
            case 2:
                TextStyle baseStyle2 = (TextStyle) builder.baseStyle;
                FontFamily fontFamily2 = (FontFamily) builder.fontFamily;
                TextStyle sizedStyle2 = TextStyle.a(baseStyle2, 0L, TextUnits.sp(18), null, fontFamily2, 0L, TextUnits.sp(24), null, null, 16646109);
                this.regular = TextStyle.a(sizedStyle2, 0L, 0L, FontWeight.f, null, 0L, 0L, null, null, 16777211);
                this.medium = TextStyle.a(sizedStyle2, 0L, 0L, FontWeight.g, null, 0L, 0L, null, null, 16777211);
                this.bold = TextStyle.a(sizedStyle2, 0L, 0L, FontWeight.i, null, 0L, 0L, null, null, 16777211);
                return;
            default:
                // Any variant other than 1 or 2, such as 0 or -1, lands here with 16 and 20 sp.
                TextStyle baseStyle3 = (TextStyle) builder.baseStyle;
                FontFamily fontFamily3 = (FontFamily) builder.fontFamily;
                TextStyle sizedStyle3 = TextStyle.a(baseStyle3, 0L, TextUnits.sp(16), null, fontFamily3, 0L, TextUnits.sp(20), null, null, 16646109);
                this.regular = TextStyle.a(sizedStyle3, 0L, 0L, FontWeight.f, null, 0L, 0L, null, null, 16777211);
                this.medium = TextStyle.a(sizedStyle3, 0L, 0L, FontWeight.g, null, 0L, 0L, null, null, 16777211);
                this.bold = TextStyle.a(sizedStyle3, 0L, 0L, FontWeight.i, null, 0L, 0L, null, null, 16777211);
                return;
        }
    }
}
