/*
 * Builds at class load a table mapping ColorTheme ordinals to switch cases: FORCE_LIGHT 1,
 * FORCE_DARK 2, AUTO 3.
 */
package theme;

import com.talledor.base.ui.compose.theme.ColorTheme;

// Switch indices for ColorTheme constants.
public abstract class ColorThemeMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ColorTheme.values().length];
        // A constant that fails to resolve raises NoSuchFieldError, which is caught here so its
        // slot keeps the default 0.
        try {
            mapping[ColorTheme.FORCE_LIGHT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ColorTheme.FORCE_DARK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ColorTheme.AUTO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
