/*
 * Draws a filled rounded bubble with a triangular arrow around one child view and shows it in a
 * PopupWindow beside an anchor. The setters only store style and behaviour fields. showNear reads
 * those fields to set the padding, measure the bubble, compute its screen position and the arrow
 * offset, and then creates and shows a PopupWindow. onDraw later reads the same position, arrow
 * and shadow fields plus the stored arrowCenter, so the drawn body matches the padding.
 */
package ru.mibetec.base.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import kotlin.jvm.functions.Function0;

/**
 * Tooltip bubble with an arrow pointing at its anchor view. The bubble holds one custom view and
 * is shown in a {@link PopupWindow} beside the anchor, on the side given by {@link Position}.
 */
public class PopUpViewTooltip extends FrameLayout {

    public enum Position { LEFT, RIGHT, TOP, BOTTOM }

    /** The content view; replacing it by hand means removing this child and adding the new one. */
    public View customView;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bubble = new Path();
    private Position position = Position.BOTTOM;
    private int distanceWithView;
    private int arrowHeight;
    private int arrowWidth;
    private int overrideWidth;
    private int corner;
    private int shadowWidth;
    private int shadowColor = Color.GRAY;
    private boolean withShadow;
    private boolean clickToHide;
    private boolean clickOutsideToHide;
    private Runnable listenerClose;
    private PopupWindow popup;
    /**
     * This is the arrow's centre along the bubble edge, in bubble pixels. It stays at -1 until
     * showNear runs, and until then onDraw centres the arrow on its side.
     */
    private float arrowCenter = -1f;

    public PopUpViewTooltip(Context context) {
        super(context);
        // FrameLayout skips onDraw by default, and the whole bubble is drawn there, so drawing
        // must be switched on.
        setWillNotDraw(false);
        paint.setColor(Color.DKGRAY);
        // A click on the bubble dismisses it only while clickToHide is set, and the flag is read
        // at click time.
        setOnClickListener(v -> {
            if (clickToHide) {
                dismiss();
            }
        });
    }

    public void setCustomView(View view) {
        removeView(customView);
        customView = view;
        addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * showNear reads this for padding and placement and onDraw reads it for the arrow, so set it
     * before the tooltip is shown.
     */
    public void setPosition(Position position) {
        this.position = position;
    }

    public void setDistanceWithView(int distance) {
        distanceWithView = distance;
    }

    public void setArrowHeight(int height) {
        arrowHeight = height;
        invalidate();
    }

    public void setArrowWidth(int width) {
        arrowWidth = width;
        invalidate();
    }

    public void setOverrideWidth(int width) {
        overrideWidth = width;
    }

    public void setCorner(int corner) {
        this.corner = corner;
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public void setShadowWidth(int width) {
        shadowWidth = width;
    }

    public void setWithShadow(boolean withShadow) {
        this.withShadow = withShadow;
    }

    public boolean isClickToHide() {
        return clickToHide;
    }

    public void setClickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
    }

    public void setClickOutsideToHide(boolean clickOutsideToHide) {
        this.clickOutsideToHide = clickOutsideToHide;
    }

    public void setListenerClose(Runnable listener) {
        listenerClose = listener;
    }

    /** Shows the bubble at the given place of parent's window, as PopupWindow.showAtLocation. */
    public void showAtLocation(View parent, int gravity, int x, int y) {
        popup.showAtLocation(parent, gravity, x, y);
    }

    public void dismiss() {
        if (popup != null) {
            popup.dismiss();
        }
    }

    public void close() {
        dismiss();
    }

    /** Puts the bubble beside anchor: the arrow takes its room on the side facing the anchor. */
    void showNear(View anchor, int width, int height) {
        // Every padding side gets half the corner radius plus the shadow width, and the side
        // facing the anchor also gets arrowHeight. This matches the body rectangle that onDraw
        // builds.
        int shadow = withShadow ? shadowWidth : 0;
        int side = corner / 2 + shadow;
        setPadding(side + (position == Position.RIGHT ? arrowHeight : 0), side + (position == Position.BOTTOM ? arrowHeight : 0),
                side + (position == Position.LEFT ? arrowHeight : 0), side + (position == Position.TOP ? arrowHeight : 0));
        if (overrideWidth > 0) {
            width = overrideWidth;
        }
        // A positive width measures the bubble at exactly that width. Zero or WRAP_CONTENT, which
        // is negative, lets the content choose, and the height is always left to the content.
        measure(width > 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        int centerX = location[0] + anchor.getWidth() / 2;
        int centerY = location[1] + anchor.getHeight() / 2;
        int x;
        int y;
        // For example, TOP with an anchor at (100, 500) sized 80×40, a 200×60 bubble and distance
        // 10 gives centreX 140, x = 140 − 100 = 40 and y = 500 − 60 − 10 = 430.
        if (position == Position.TOP || position == Position.BOTTOM) {
            x = centerX - w / 2;
            y = position == Position.TOP ? location[1] - h - distanceWithView : location[1] + anchor.getHeight() + distanceWithView;
        } else {
            x = position == Position.LEFT ? location[0] - w - distanceWithView : location[0] + anchor.getWidth() + distanceWithView;
            y = centerY - h / 2;
        }
        // A bubble pushed back inside the screen keeps its arrow on the anchor's centre.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Only x is clamped, and y is used as computed. An anchor at x 0 that is 40 wide gives
        // centreX 20 and x −80, which is shown at 0, so arrowCenter becomes 20 instead of 100.
        int shownX = Math.max(0, Math.min(x, screenWidth - w));
        arrowCenter = position == Position.TOP || position == Position.BOTTOM ? centerX - shownX : h / 2f;
        popup = new PopupWindow(this, width, height);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both settings follow clickOutsideToHide, so a touch outside the bubble dismisses the
        // popup only when that flag is set.
        popup.setOutsideTouchable(clickOutsideToHide);
        popup.setFocusable(clickOutsideToHide);
        // Every dismissal ends here, whether from a click, an outside touch or dismiss(), so
        // listenerClose runs when it is set.
        popup.setOnDismissListener(() -> {
            if (listenerClose != null) {
                listenerClose.run();
            }
        });
        popup.showAtLocation(anchor, Gravity.NO_GRAVITY, shownX, y);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float shadow = withShadow ? shadowWidth : 0f;
        if (withShadow) {
            // The shadow is a blur of half the shadow width with no offset. The full width is
            // inset on every side so the blur stays inside the view.
            paint.setShadowLayer(shadow / 2f, 0f, 0f, shadowColor);
        }
        RectF body = new RectF(shadow + (position == Position.RIGHT ? arrowHeight : 0), shadow + (position == Position.BOTTOM ? arrowHeight : 0),
                getWidth() - shadow - (position == Position.LEFT ? arrowHeight : 0), getHeight() - shadow - (position == Position.TOP ? arrowHeight : 0));
        // The arrow's base width falls back to arrowHeight when no arrow width is set, and half of
        // it is used on each side of the centre.
        float half = (arrowWidth > 0 ? arrowWidth : arrowHeight) / 2f;
        float center = arrowCenter >= 0 ? arrowCenter : (position == Position.TOP || position == Position.BOTTOM ? getWidth() : getHeight()) / 2f;
        bubble.reset();
        bubble.addRoundRect(body, corner, corner, Path.Direction.CW);
        // The triangle's base lies on the body edge facing the anchor, and its tip reaches into
        // the padding by arrowHeight. TOP points down, BOTTOM up, LEFT right and RIGHT left.
        if (position == Position.TOP) {
            bubble.moveTo(center - half, body.bottom);
            bubble.lineTo(center, body.bottom + arrowHeight);
            bubble.lineTo(center + half, body.bottom);
        } else if (position == Position.BOTTOM) {
            bubble.moveTo(center - half, body.top);
            bubble.lineTo(center, body.top - arrowHeight);
            bubble.lineTo(center + half, body.top);
        } else if (position == Position.LEFT) {
            bubble.moveTo(body.right, center - half);
            bubble.lineTo(body.right + arrowHeight, center);
            bubble.lineTo(body.right, center + half);
        } else {
            bubble.moveTo(body.left, center - half);
            bubble.lineTo(body.left - arrowHeight, center);
            bubble.lineTo(body.left, center + half);
        }
        bubble.close();
        canvas.drawPath(bubble, paint);
    }

    /** Builds a tooltip for an anchor view; width and height are the popup's layout sizes. */
    public static class Builder {
        public final PopUpViewTooltip tooltip;
        /**
         * Both are passed to showNear. A positive width also fixes the measuring width, and
         * together they become the PopupWindow's size.
         */
        public int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        public int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private final View anchor;

        public Builder(Function0<? extends Context> contextProvider, View anchor) {
            this.anchor = anchor;
            tooltip = new PopUpViewTooltip(contextProvider.invoke());
        }

        public static Builder on(View anchor) {
            return new Builder(anchor::getContext, anchor);
        }

        public PopUpViewTooltip show() {
            tooltip.showNear(anchor, width, height);
            return tooltip;
        }
    }
}
