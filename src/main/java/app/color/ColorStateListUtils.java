/*
 * Builds button color lists. buildStateList samples an input ColorStateList at fixed state
 * combinations through stateColor, which doubles each sampled alpha, and packs the results into a
 * new list keyed by selected, focused and default states. orTransparent substitutes a fully
 * transparent list for null.
 */
package app.color;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.StateSet;

import app.color2.ColorUtils;

/**
 * ColorStateList 관련 유틸리티
 */
public abstract class ColorStateListUtils {

    // 버튼 상태별 색상 구하기 위한 상태 배열
    public final static int[] statePressed = new int[]{android.R.attr.state_pressed};
    public final static int[] stateFocused = new int[]{android.R.attr.state_focused};
    public final static int[] stateSelectedPressed = new int[]{android.R.attr.state_selected, android.R.attr.state_pressed};
    public final static int[] stateSelected = new int[]{android.R.attr.state_selected};

    public static ColorStateList orTransparent(ColorStateList colorStateList) {
        return (colorStateList == null) ? ColorStateList.valueOf(Color.TRANSPARENT) : colorStateList;
    }

    /**
     * The selected entry takes the input's selected+pressed color, focused takes its focused
     * color, and the catch-all default takes its pressed color. A null input gives transparent for
     * all three, because stateColor returns transparent for null.
     */
    public static ColorStateList buildStateList(ColorStateList colorStateList) {
        // 3가지 상태 (앞에 있을 수록 우선)
        return new ColorStateList(
            new int[][]{stateSelected, stateFocused, StateSet.NOTHING},
            new int[] {
                stateColor(colorStateList, stateSelectedPressed),
                stateColor(colorStateList, stateFocused),
                stateColor(colorStateList, statePressed),
            }
        );
    }

    /**
     * getColorForState falls back to the input's default color when no entry matches. Examples of
     * the alpha step: alpha 64 becomes 128, alpha 200 becomes 400 and is clamped to 255, and alpha
     * 0 stays 0.
     */
    public static int stateColor(ColorStateList colorStateList, int[] stateSet) {

        // pressed, focused 등 색상 구하기
        int color = (colorStateList != null) ? colorStateList.getColorForState(stateSet, colorStateList.getDefaultColor()) : Color.TRANSPARENT;

        // 알파값을 2배로, 255 넘으면 255
        return ColorUtils.setAlphaComponent(color, Math.min(Color.alpha(color) * 2, 255));
    }

}
