/*
 * Builds a table indexed by InputPhase ordinal that maps Focused, UnfocusedEmpty and
 * UnfocusedNotEmpty to 1, 2 and 3. Every other slot stays 0, including the slot of any constant
 * whose lookup throws a caught NoSuchFieldError.
 */
package com.talledor.base.ui.compose.components;

// Maps InputPhase constants to the branch numbers used by switch statements
public abstract class InputPhaseMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] array = new int[InputPhase.values().length];
        try {
            array[InputPhase.Focused.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            array[InputPhase.UnfocusedEmpty.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            array[InputPhase.UnfocusedNotEmpty.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = array;
    }
}
