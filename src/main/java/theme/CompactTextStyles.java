/*
 * Picks a regular and an accent TextStyle for an integer variant, taken together with a
 * TypographyBuilder. Variant 1 reuses the medium styles of the builder's primary and secondary
 * TextStyles, so those fields must already hold TextStyles objects. Variant 2 and any other value
 * derive both styles from the builder's base style and font family with fixed sp values, and the
 * two styles differ only in FontWeight.
 */
package theme;

import typography.TypographyBuilder;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import units.TextUnits;

public final class CompactTextStyles {

    public final TextStyle regular;

    public final TextStyle accent;

    public CompactTextStyles(TypographyBuilder builder, int variant) {
        switch (variant) {
            case 1:
                TextStyle accentStyle = ((TextStyles) builder.primaryTextStyles).medium;
                ((CompactTextStyles) builder.compactTextStyles).getClass();
                this.regular = ((TextStyles) builder.secondaryTextStyles).medium;
                this.accent = accentStyle;
                return;
            case 2:
                TextStyle baseStyle = (TextStyle) builder.baseStyle;
                FontFamily fontFamily = (FontFamily) builder.fontFamily;
                // Variant 2 uses 20 and 24 sp. The default branch below uses 14 and 18 sp, so
                // variant 0 or 3, for example, gets the smaller pair.
                TextStyle sizedStyle = TextStyle.a(baseStyle, 0L, TextUnits.sp(20), null, fontFamily, 0L, TextUnits.sp(24), null, null, 16646109);
                this.regular = TextStyle.a(sizedStyle, 0L, 0L, FontWeight.f, null, 0L, 0L, null, null, 16777211);
                TextStyle.a(sizedStyle, 0L, 0L, FontWeight.g, null, 0L, 0L, null, null, 16777211);
                this.accent = TextStyle.a(sizedStyle, 0L, 0L, FontWeight.i, null, 0L, 0L, null, null, 16777211);
                return;
            default:
                TextStyle baseStyle2 = (TextStyle) builder.baseStyle;
                FontFamily fontFamily2 = (FontFamily) builder.fontFamily;
                TextStyle sizedStyle2 = TextStyle.a(baseStyle2, 0L, TextUnits.sp(14), null, fontFamily2, 0L, TextUnits.sp(18), null, null, 16646109);
                this.regular = TextStyle.a(sizedStyle2, 0L, 0L, FontWeight.f, null, 0L, 0L, null, null, 16777211);
                this.accent = TextStyle.a(sizedStyle2, 0L, 0L, FontWeight.g, null, 0L, 0L, null, null, 16777211);
                TextStyle.a(sizedStyle2, 0L, 0L, FontWeight.i, null, 0L, 0L, null, null, 16777211);
                return;
        }
    }
}
