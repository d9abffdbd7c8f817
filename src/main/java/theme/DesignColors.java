/*
 * Holds one full color palette as 31 long color values plus a light-or-dark flag, and derives a
 * Material Colors object from some of them when constructed. All fields are final. equals,
 * hashCode and toString cover the flag and every long field in declaration order, and all three
 * leave out the derived materialColors. The constructor takes its arguments in exactly the field
 * order, and that order is the only thing linking each argument to its field.
 */
package theme;

import androidx.compose.material.Colors;

import common.Helpers;
import theme.compose.Color;

public final class DesignColors {
    /**
     * Decides which of textPrimary and textInverse goes to each swapped position of
     * materialColors, and equals compares it before any color.
     */
    public final boolean isLight;

    /**
     * Passed twice to Color.colors, as the first and third arguments, with primaryLight as the
     * second and fourth.
     */
    public final long primary;

    public final long primaryLight;

    public final long primaryDark;

    public final long info;

    public final long warning;

    public final long warningLight;

    /**
     * The only one of the error, warning and status colors that reaches materialColors, as its
     * seventh argument; the rest are only stored, compared, hashed and printed.
     */
    public final long error;

    public final long errorLight;

    public final long positive;

    public final long positiveLight;

    public final long negative;

    public final long negativeLight;

    public final long activity;

    public final long danger;

    /**
     * Fills both the fifth and the sixth positions of the Color.colors call.
     */
    public final long background;

    public final long selectedBackground;

    public final long inverseBackground;

    public final long disabledBackground;

    public final long backgroundAlwaysLight;

    public final long backgroundAlwaysDark;

    public final long divider;

    public final long iconPrimary;

    public final long iconSecondary;

    public final long iconInverse;

    public final long iconOnWarning;

    /**
     * Paired with textInverse: in materialColors the two trade positions according to isLight, and
     * textPrimary also fills the tenth and eleventh positions either way.
     */
    public final long textPrimary;

    public final long textSecondary;

    public final long textUnimportant;

    public final long textInverse;

    public final long textDisabled;

    /**
     * Last in every listing, and the only field in hashCode added through Long.hashCode instead of
     * being nested in Helpers.combineHash.
     */
    public final long textOnWarning;

    /**
     * Built in the constructor from the other fields. equals and hashCode never look at it, so two
     * instances are judged equal without comparing their Colors objects.
     */
    public final Colors materialColors;

    /**
     * Every color parameter is a long, so passing two of them in swapped order still compiles;
     * callers must follow the declared order exactly.
     */
    public DesignColors(boolean isLight, long primary, long primaryLight, long primaryDark, long info, long warning, long warningLight, long error, long errorLight, long positive, long positiveLight, long negative, long negativeLight, long activity, long danger, long background, long selectedBackground, long inverseBackground, long disabledBackground, long backgroundAlwaysLight, long backgroundAlwaysDark, long divider, long iconPrimary, long iconSecondary, long iconInverse, long iconOnWarning, long textPrimary, long textSecondary, long textUnimportant, long textInverse, long textDisabled, long textOnWarning) {
        this.isLight = isLight;
        this.primary = primary;
        this.primaryLight = primaryLight;
        this.primaryDark = primaryDark;
        this.info = info;
        this.warning = warning;
        this.warningLight = warningLight;
        this.error = error;
        this.errorLight = errorLight;
        this.positive = positive;
        this.positiveLight = positiveLight;
        this.negative = negative;
        this.negativeLight = negativeLight;
        this.activity = activity;
        this.danger = danger;
        this.background = background;
        this.selectedBackground = selectedBackground;
        this.inverseBackground = inverseBackground;
        this.disabledBackground = disabledBackground;
        this.backgroundAlwaysLight = backgroundAlwaysLight;
        this.backgroundAlwaysDark = backgroundAlwaysDark;
        this.divider = divider;
        this.iconPrimary = iconPrimary;
        this.iconSecondary = iconSecondary;
        this.iconInverse = iconInverse;
        this.iconOnWarning = iconOnWarning;
        this.textPrimary = textPrimary;
        this.textSecondary = textSecondary;
        this.textUnimportant = textUnimportant;
        this.textInverse = textInverse;
        this.textDisabled = textDisabled;
        this.textOnWarning = textOnWarning;
        // With isLight true, the eighth and twelfth arguments become textInverse and the ninth
        // becomes textPrimary; with isLight false those three swap. The last argument passes
        // isLight on unchanged.
        this.materialColors = Color.colors(primary, primaryLight, primary, primaryLight, background, background, error, isLight ? textInverse : textPrimary, isLight ? textPrimary : textInverse, textPrimary, textPrimary, isLight ? textInverse : textPrimary, isLight);
    }

    /**
     * Returns true at once for the same reference and false for null or any other type. Otherwise
     * it needs equal isLight values and Color.c to hold for each of the 31 color pairs in
     * declaration order.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DesignColors) {
                DesignColors designColors = (DesignColors) obj;
                // The flag is checked first because it is a plain boolean compare, and it rejects
                // a mismatched light and dark pair without any Color.c call.
                if (this.isLight != designColors.isLight) {
                    return false;
                }
                // The && chain stops at the first pair for which Color.c is false, so later fields
                // are not examined.
                return Color.c(this.primary, designColors.primary) && Color.c(this.primaryLight, designColors.primaryLight) && Color.c(this.primaryDark, designColors.primaryDark) && Color.c(this.info, designColors.info) && Color.c(this.warning, designColors.warning) && Color.c(this.warningLight, designColors.warningLight) && Color.c(this.error, designColors.error) && Color.c(this.errorLight, designColors.errorLight) && Color.c(this.positive, designColors.positive) && Color.c(this.positiveLight, designColors.positiveLight) && Color.c(this.negative, designColors.negative) && Color.c(this.negativeLight, designColors.negativeLight) && Color.c(this.activity, designColors.activity) && Color.c(this.danger, designColors.danger) && Color.c(this.background, designColors.background) && Color.c(this.selectedBackground, designColors.selectedBackground) && Color.c(this.inverseBackground, designColors.inverseBackground) && Color.c(this.disabledBackground, designColors.disabledBackground) && Color.c(this.backgroundAlwaysLight, designColors.backgroundAlwaysLight) && Color.c(this.backgroundAlwaysDark, designColors.backgroundAlwaysDark) && Color.c(this.divider, designColors.divider) && Color.c(this.iconPrimary, designColors.iconPrimary) && Color.c(this.iconSecondary, designColors.iconSecondary) && Color.c(this.iconInverse, designColors.iconInverse) && Color.c(this.iconOnWarning, designColors.iconOnWarning) && Color.c(this.textPrimary, designColors.textPrimary) && Color.c(this.textSecondary, designColors.textSecondary) && Color.c(this.textUnimportant, designColors.textUnimportant) && Color.c(this.textInverse, designColors.textInverse) && Color.c(this.textDisabled, designColors.textDisabled) && Color.c(this.textOnWarning, designColors.textOnWarning);
            }
            return false;
        }
        return true;
    }

    /**
     * Folds the flag and the colors from primary through textDisabled with Helpers.combineHash and
     * a multiplier argument of 31, then adds Long.hashCode(textOnWarning) last; materialColors
     * plays no part.
     */
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the seed is 38161 for a
        // light palette and 38347 for a dark one.
        int hash = (Boolean.hashCode(this.isLight) * 31) + 0;
        // The innermost call takes primary, so the nesting follows field order from the inside
        // out; reordering the calls can change the resulting hash.
        return Long.hashCode(this.textOnWarning) + Helpers.combineHash(this.textDisabled, Helpers.combineHash(this.textInverse, Helpers.combineHash(this.textUnimportant, Helpers.combineHash(this.textSecondary, Helpers.combineHash(this.textPrimary, Helpers.combineHash(this.iconOnWarning, Helpers.combineHash(this.iconInverse, Helpers.combineHash(this.iconSecondary, Helpers.combineHash(this.iconPrimary, Helpers.combineHash(this.divider, Helpers.combineHash(this.backgroundAlwaysDark, Helpers.combineHash(this.backgroundAlwaysLight, Helpers.combineHash(this.disabledBackground, Helpers.combineHash(this.inverseBackground, Helpers.combineHash(this.selectedBackground, Helpers.combineHash(this.background, Helpers.combineHash(this.danger, Helpers.combineHash(this.activity, Helpers.combineHash(this.negativeLight, Helpers.combineHash(this.negative, Helpers.combineHash(this.positiveLight, Helpers.combineHash(this.positive, Helpers.combineHash(this.errorLight, Helpers.combineHash(this.error, Helpers.combineHash(this.warningLight, Helpers.combineHash(this.warning, Helpers.combineHash(this.info, Helpers.combineHash(this.primaryDark, Helpers.combineHash(this.primaryLight, Helpers.combineHash(this.primary, hash, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    /**
     * Passes each color through Color.i first, then builds DesignColors(isLight=..., primary=...,
     * ...) with the labels in declaration order; materialColors does not appear.
     */
    public final String toString() {
        String primaryStr = Color.i(this.primary);
        String primaryLightStr = Color.i(this.primaryLight);
        String primaryDarkStr = Color.i(this.primaryDark);
        String infoStr = Color.i(this.info);
        String warningStr = Color.i(this.warning);
        String warningLightStr = Color.i(this.warningLight);
        String errorStr = Color.i(this.error);
        String errorLightStr = Color.i(this.errorLight);
        String positiveStr = Color.i(this.positive);
        String positiveLightStr = Color.i(this.positiveLight);
        String negativeStr = Color.i(this.negative);
        String negativeLightStr = Color.i(this.negativeLight);
        String activityStr = Color.i(this.activity);
        String dangerStr = Color.i(this.danger);
        String backgroundStr = Color.i(this.background);
        String selectedBackgroundStr = Color.i(this.selectedBackground);
        String inverseBackgroundStr = Color.i(this.inverseBackground);
        String disabledBackgroundStr = Color.i(this.disabledBackground);
        String backgroundAlwaysLightStr = Color.i(this.backgroundAlwaysLight);
        String backgroundAlwaysDarkStr = Color.i(this.backgroundAlwaysDark);
        String dividerStr = Color.i(this.divider);
        String iconPrimaryStr = Color.i(this.iconPrimary);
        String iconSecondaryStr = Color.i(this.iconSecondary);
        String iconInverseStr = Color.i(this.iconInverse);
        String iconOnWarningStr = Color.i(this.iconOnWarning);
        String textPrimaryStr = Color.i(this.textPrimary);
        String textSecondaryStr = Color.i(this.textSecondary);
        String textUnimportantStr = Color.i(this.textUnimportant);
        String textInverseStr = Color.i(this.textInverse);
        String textDisabledStr = Color.i(this.textDisabled);
        String textOnWarningStr = Color.i(this.textOnWarning);
        // The first two label and value pairs are appended directly; the rest go through
        // Helpers.appendAll.
        StringBuilder sb = new StringBuilder("DesignColors(isLight=");
        sb.append(this.isLight);
        sb.append(", primary=");
        sb.append(primaryStr);
        sb.append(", primaryLight=");
        // Each Helpers.appendAll call takes a value string, the next label, the next value and the
        // label after that, which keeps the chain of labels and values aligned; the last call
        // closes with ")".
        Helpers.appendAll(sb, primaryLightStr, ", primaryDark=", primaryDarkStr, ", info=");
        Helpers.appendAll(sb, infoStr, ", warning=", warningStr, ", warningLight=");
        Helpers.appendAll(sb, warningLightStr, ", error=", errorStr, ", errorLight=");
        Helpers.appendAll(sb, errorLightStr, ", positive=", positiveStr, ", positiveLight=");
        Helpers.appendAll(sb, positiveLightStr, ", negative=", negativeStr, ", negativeLight=");
        Helpers.appendAll(sb, negativeLightStr, ", activity=", activityStr, ", danger=");
        Helpers.appendAll(sb, dangerStr, ", background=", backgroundStr, ", selectedBackground=");
        Helpers.appendAll(sb, selectedBackgroundStr, ", inverseBackground=", inverseBackgroundStr, ", disabledBackground=");
        Helpers.appendAll(sb, disabledBackgroundStr, ", backgroundAlwaysLight=", backgroundAlwaysLightStr, ", backgroundAlwaysDark=");
        Helpers.appendAll(sb, backgroundAlwaysDarkStr, ", divider=", dividerStr, ", iconPrimary=");
        Helpers.appendAll(sb, iconPrimaryStr, ", iconSecondary=", iconSecondaryStr, ", iconInverse=");
        Helpers.appendAll(sb, iconInverseStr, ", iconOnWarning=", iconOnWarningStr, ", textPrimary=");
        Helpers.appendAll(sb, textPrimaryStr, ", textSecondary=", textSecondaryStr, ", textUnimportant=");
        Helpers.appendAll(sb, textUnimportantStr, ", textInverse=", textInverseStr, ", textDisabled=");
        Helpers.appendAll(sb, textDisabledStr, ", textOnWarning=", textOnWarningStr, ")");
        return sb.toString();
    }
}
