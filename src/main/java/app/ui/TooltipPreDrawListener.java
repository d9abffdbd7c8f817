/*
 * Runs one-off work just before a frame is drawn, with the work chosen by mode. Mode 0 fits a
 * tooltip held by a ZenreRixTransportAndWeightViewModel to its container around an anchor Rect. It
 * then either shows the tooltip or, when its size changed, registers a mode-1 listener that shows
 * it after the next layout pass. The remaining modes hold off drawing a view while a condition
 * reports true and let drawing go on once it turns false. Returning false cancels the current
 * frame.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.firebase.messaging.p_2;

import experiments.ExperimentsProvider;

import ru.mibetec.base.ui.views.PopUpViewTooltip$ALIGN;
import ru.mibetec.base.ui.views.PopUpViewTooltip$Position;
import ru.mibetec.base.utils.BaseExtensionsKt;

public final class TooltipPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int mode;

    /**
     * Depending on the constructor, data holds an ExperimentsProvider or a Rect and target holds a
     * view or a tooltip owner; onPreDraw casts them according to mode.
     */
    public final Object data;

    public final Object target;

    public TooltipPreDrawListener(ExperimentsProvider experimentsProvider, View view, int mode) {
        this.mode = mode;
        this.data = experimentsProvider;
        this.target = view;
    }

    public TooltipPreDrawListener(Object instructionsObj, Rect rect, int mode) {
        this.mode = mode;
        this.target = instructionsObj;
        this.data = rect;
    }

    // Mode 0 fits the tooltip into its parent, mode 1 shows it at the prepared rect,
    // the other modes keep the splash screen until its condition clears.
    @Override
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                ZenreRixTransportAndWeightViewModel zenreRixTransportAndWeightViewModel = (ZenreRixTransportAndWeightViewModel) this.target;
                p_2 pointView = (p_2) zenreRixTransportAndWeightViewModel.tooltipHolder;
                TextView messageView = (TextView) ((CourierInstructionsViewState) pointView.c).contentView.findViewById(2131362889);
                if (messageView != null) {
                    int lineCount = messageView.getLineCount();
                    FrameLayout.LayoutParams frameLayoutParams = (FrameLayout.LayoutParams) ((CourierInstructionsViewState) pointView.c).getLayoutParams();
                    // Long messages get a wider right margin and one more layout pass.
                    if (lineCount >= 3 && frameLayoutParams.rightMargin == ((CourierInstructionsViewState) pointView.c).initialRightMargin) {
                        // The margin is widened only while it is still at its initial value, so
                        // this step happens once; for example, an 800 px wide tooltip gets a 200
                        // px right margin. Returning false skips this frame while the listener
                        // stays registered, so the next pass sees the new layout.
                        frameLayoutParams.setMargins(frameLayoutParams.getMarginStart(), frameLayoutParams.topMargin,
                                ((CourierInstructionsViewState) pointView.c).getWidth() / 4, frameLayoutParams.bottomMargin);
                        ((CourierInstructionsViewState) pointView.c).requestLayout();
                        return false;
                    }
                }
                CourierInstructionsViewState tooltipViewInstructions = (CourierInstructionsViewState) pointView.c;
                Rect rect = (Rect) this.data;
                int width = ((ViewGroup) zenreRixTransportAndWeightViewModel.container).getWidth();
                // anchorRect gets its own copy, and rect3 is a working copy that the centering
                // below may move, leaving the stored Rect untouched.
                Rect rect2 = new Rect(rect);
                tooltipViewInstructions.anchorRect = rect2;
                Rect rect3 = new Rect(rect2);
                int padding = BaseExtensionsKt.dpToPxFromView(tooltipViewInstructions, 20);
                Rect rect4 = new Rect();
                tooltipViewInstructions.getGlobalVisibleRect(rect4);
                ViewGroup.LayoutParams layoutParams = tooltipViewInstructions.getLayoutParams();
                // Stays true only when a width was changed or the tooltip was shifted, both of
                // which need a layout pass before showing.
                boolean needsRelayout = true;
                // A side tooltip wider than the space beside the anchor is narrowed to that space
                // minus 20 dp of padding and extraOffset.
                if (tooltipViewInstructions.position == PopUpViewTooltip$Position.LEFT && tooltipViewInstructions.getWidth() > rect3.left) {
                    layoutParams.width = (rect3.left - padding) - tooltipViewInstructions.extraOffset;
                } else if (tooltipViewInstructions.position == PopUpViewTooltip$Position.RIGHT && rect3.right + tooltipViewInstructions.getWidth() > width) {
                    layoutParams.width = (width - rect3.right) - padding;
                    layoutParams.width -= tooltipViewInstructions.extraOffset;
                } else if (tooltipViewInstructions.position == PopUpViewTooltip$Position.TOP || tooltipViewInstructions.position == PopUpViewTooltip$Position.BOTTOM) {
                    int left = rect3.left;
                    int right = rect3.right;
                    float rightEdge = rect3.centerX() + (tooltipViewInstructions.getWidth() / 2.0f);
                    float parentWidth = width;
                    if (rightEdge > parentWidth) {
                        float overflow = (rect3.centerX() + (tooltipViewInstructions.getWidth() / 2.0f)) - parentWidth;
                        int shiftedLeft = (int) (left - overflow);
                        int shiftedRight = (int) (right - overflow);
                        tooltipViewInstructions.setAlign(PopUpViewTooltip$ALIGN.CENTER);
                        left = shiftedLeft;
                        right = shiftedRight;
                    } else {
                        if (rect3.centerX() - (tooltipViewInstructions.getWidth() / 2.0f) < 0.0f) {
                            float overflow = -(rect3.centerX() - (tooltipViewInstructions.getWidth() / 2.0f));
                            int shiftedLeft = (int) (left + overflow);
                            int shiftedRight = (int) (right + overflow);
                            tooltipViewInstructions.setAlign(PopUpViewTooltip$ALIGN.CENTER);
                            right = shiftedRight;
                            left = shiftedLeft;
                        } else {
                            needsRelayout = false;
                        }
                    }
                    // The moved anchor is clamped to the range from 0 to the parent width.
                    rect3.left = Math.max(0, left);
                    if (right <= parentWidth) {
                        parentWidth = right;
                    }
                    rect3.right = (int) parentWidth;
                } else {
                    needsRelayout = false;
                }
                // A fixed width overrides any width computed above.
                Integer num = tooltipViewInstructions.fixedWidth;
                if (num != null) {
                    layoutParams.width = num.intValue();
                }
                tooltipViewInstructions.setLayoutParams(layoutParams);
                tooltipViewInstructions.postInvalidate();
                // With no change the tooltip shows now; otherwise a mode-1 listener shows it at
                // rect3 after the relayout.
                if (!needsRelayout) {
                    tooltipViewInstructions.showAt(rect3);
                } else {
                    tooltipViewInstructions.getViewTreeObserver().addOnPreDrawListener(new TooltipPreDrawListener(tooltipViewInstructions, rect3, 1));
                }
                ((CourierInstructionsViewState) pointView.c).getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            case 1:
                // Shows the tooltip at the stored rect and removes itself, so it fires only once.
                CourierInstructionsViewState courierInstructionsViewState = (CourierInstructionsViewState) this.target;
                courierInstructionsViewState.showAt((Rect) this.data);
                courierInstructionsViewState.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            case 2: {
                boolean drawNow;
                // While f() returns true the frame is cancelled and the listener kept; once f()
                // returns false, the listener removes itself and lets this frame and later ones
                // draw.
                if (((androidx.core.splashscreen.b) ((ExperimentsProvider) this.data).keepOnScreenCondition).f()) {
                    drawNow = false;
                } else {
                    ((View) this.target).getViewTreeObserver().removeOnPreDrawListener(this);
                    drawNow = true;
                }
                return drawNow;
            }
            default:
                break;
        }
        // Other modes apply the same check but read the condition from a different holder in data.
        boolean drawNow;
        if (((androidx.core.splashscreen.b) ((androidx.core.splashscreen.a) this.data).c).f()) {
            drawNow = false;
        } else {
            ((View) this.target).getViewTreeObserver().removeOnPreDrawListener(this);
            drawNow = true;
        }
        return drawNow;
    }
}
