/*
 * Caps the layout's measured width at 260 dp. When the parent offers more, the width spec is
 * rebuilt at that cap with the parent's mode; otherwise measurement passes through unchanged.
 */
package com.zenberel.delivery.client.ui.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import ru.mibetec.base.utils.UiUtils;

public class BoundedRelativeLayout extends RelativeLayout {
  public BoundedRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    // For example, a parent offering an exact 400 dp measures this layout at exactly 260 dp, while
    // a parent offering 200 dp is left alone.
    if (maxWidth > 0 && maxWidth < width) {
      int newWidthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth, MeasureSpec.getMode(widthMeasureSpec));
      int height = MeasureSpec.getSize(heightMeasureSpec);
      super.onMeasure(newWidthMeasureSpec, heightMeasureSpec);
    } else {
      int height = MeasureSpec.getSize(heightMeasureSpec);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  private final int minWidth = 0;
  private final int maxWidth = UiUtils.dp(260);
}
