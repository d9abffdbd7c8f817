/*
 * Builds three ordinal-indexed switch tables. For action styles, COMPACT maps to 1 and FULL_WIDTH
 * to 2. For drag orientations, VERTICAL maps to 1 and HORIZONTAL to 2. For snackbar styles,
 * SUCCESS maps to 1, ERROR to 2 and NEUTRAL to 3.
 */
package ru.mibetec.base.ui.snackbar;

import ru.mibetec.client.model.shared.snackbars.SnackbarAction;
import ru.mibetec.client.model.shared.snackbars.SnackbarStyle;

public abstract class SnackbarStyleMappings {
    public static final int[] $EnumSwitchMapping$0;
    public static final int[] $EnumSwitchMapping$1;
    public static final int[] $EnumSwitchMapping$2;

    static {
        // Each table is sized by values().length when the class loads, so any constant not listed
        // keeps slot 0, which matches no case number.
        int[] actionStyles = new int[SnackbarAction.Style.values().length];
        // A constant missing from the runtime enum raises NoSuchFieldError. It is caught, so its
        // slot stays 0 and the other entries are still filled.
        try {
            actionStyles[SnackbarAction.Style.COMPACT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            actionStyles[SnackbarAction.Style.FULL_WIDTH.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = actionStyles;
        int[] dragOrientations = new int[SnackbarPlusView.DragOrientation.values().length];
        try {
            dragOrientations[SnackbarPlusView.DragOrientation.VERTICAL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            dragOrientations[SnackbarPlusView.DragOrientation.HORIZONTAL.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$1 = dragOrientations;
        int[] styles = new int[SnackbarStyle.values().length];
        try {
            styles[SnackbarStyle.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            styles[SnackbarStyle.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            styles[SnackbarStyle.NEUTRAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$2 = styles;
    }
}
