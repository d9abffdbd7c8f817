/*
 * After applying a text appearance, reapplies the line height that appearance defines, but only
 * when a theme boolean attribute resolves true. Indices 2 and then 4 of the appearance's styled
 * attributes are tried.
 */
package widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import compat.CompatTextView;

import format.ApiErrorFormatter;

import res.Styleables;

import theme.ThemeAttributes;

public final class LineHeightTextView extends CompatTextView {
    public LineHeightTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void setTextAppearance(Context context, int resId) {
        int lineHeight;
        super.setTextAppearance(context, resId);
        if (ThemeAttributes.resolveBoolean(context, 2130969942, true)) {
            TypedArray attributes = context.getTheme().obtainStyledAttributes(resId, Styleables.TEXT_APPEARANCE);
            Context viewContext = getContext();
            // Line height attributes are tried in order; the first non-negative value is used.
            int[] lineHeightIndices = {2, 4};
            int length = lineHeightIndices.length;
            int index = 0;
            while (true) {
                // lineHeight is reset to -1 on each pass, so if both indices give negative values
                // the loop ends at -1 and nothing is applied; for example, -1 at index 2 and 24 at
                // index 4 applies 24.
                lineHeight = -1;
                if (index >= length) {
                    break;
                }
                int value = ApiErrorFormatter.getDimensionPixelSize(viewContext, attributes, lineHeightIndices[index], -1);
                index++;
                if (value >= 0) {
                    lineHeight = value;
                    break;
                }
            }
            // The TypedArray is recycled once read, and zero counts as a valid height.
            attributes.recycle();
            if (lineHeight >= 0) {
                setLineHeight(lineHeight);
            }
        }
    }
}
