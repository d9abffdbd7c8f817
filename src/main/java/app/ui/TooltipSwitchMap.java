/*
 * Lookup tables from PopUpViewTooltip ALIGN and Position ordinals to fixed case numbers, filled
 * once when the class initializes. Indexing by ordinal keeps each constant's number the same even
 * if the enum's constant order changes.
 */
package app.ui;

import ru.mibetec.base.ui.views.PopUpViewTooltip;

public abstract class TooltipSwitchMap {
    /**
     * END maps to 1 and CENTER maps to 2; every other ALIGN constant stays 0.
     */
    public static final int[] $SwitchMap$ru$mibetec$base$ui$views$PopUpViewTooltip$ALIGN = new int[PopUpViewTooltip.ALIGN.values().length];
    public static final int[] $SwitchMap$ru$mibetec$base$ui$views$PopUpViewTooltip$Position;

    static {
        // If a constant is missing from the enum at runtime, the NoSuchFieldError is swallowed and
        // its slot stays 0, so initialization still completes.
        try {
            $SwitchMap$ru$mibetec$base$ui$views$PopUpViewTooltip$ALIGN[PopUpViewTooltip.ALIGN.END.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ru$mibetec$base$ui$views$PopUpViewTooltip$ALIGN[PopUpViewTooltip.ALIGN.CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        // TOP maps to 1, BOTTOM to 2, LEFT to 3 and RIGHT to 4; each array is sized to its enum's
        // value count, so every ordinal has a slot.
        $SwitchMap$ru$mibetec$base$ui$views$PopUpViewTooltip$Position = new int[PopUpViewTooltip.Position.values().length];
        try {
            $SwitchMap$ru$mibetec$base$ui$views$PopUpViewTooltip$Position[PopUpViewTooltip.Position.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ru$mibetec$base$ui$views$PopUpViewTooltip$Position[PopUpViewTooltip.Position.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ru$mibetec$base$ui$views$PopUpViewTooltip$Position[PopUpViewTooltip.Position.LEFT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$ru$mibetec$base$ui$views$PopUpViewTooltip$Position[PopUpViewTooltip.Position.RIGHT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
