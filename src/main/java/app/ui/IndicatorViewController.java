/*
 * Keeps the error and helper captions shown under a CustomTextInputLayout and switches between
 * them. addIndicatorView builds a horizontal row on first use, attaches it to the layout and gives
 * its first slot a weighted FrameLayout. removeIndicatorView counts children back out so that
 * empty containers are hidden. Caption states are 0 for none, 1 for error and 2 for helper;
 * displayedState is what is on screen and pendingState is what was asked for. setCaptionState
 * moves between two different states either through an AnimatorSet built by addCaptionAnimator or
 * at once, then has the layout refresh its edit text filter, hint and underline.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import animation.StateAnimatorListener;

import com.zenberel.delivery.client.R;
import compat.CompatTextView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import motion.Interpolators;

import ru.mibetec.base.ui.views.CustomTextInputLayout;

public final class IndicatorViewController {

    public final Context context;
    /**
     * Caption state now on screen (0 none, 1 error, 2 helper); the immediate path of
     * setCaptionState updates it, while the animated path does not set it itself.
     */
    public int displayedState;

    public CompatTextView errorView;

    public LinearLayout indicatorArea;

    public FrameLayout errorIndicatorArea;

    public Typeface typeface;

    public final CustomTextInputLayout textInputLayout;

    /**
     * Pixel distance a newly shown caption slides down through, read once from resources in the
     * constructor.
     */
    public final float captionSpacing;

    public CharSequence errorText;
    public boolean errorEnabled;

    public CharSequence errorContentDescription;

    public int errorTextAppearance;

    public ColorStateList errorTextColors;

    public CharSequence helperText;
    public boolean helperTextEnabled;

    public CompatTextView helperView;
    public int helperTextAppearance;

    public ColorStateList helperTextColors;
    /**
     * indicatorCount counts every caption added to the row, including those in the error area,
     * while errorIndicatorCount counts only the error area's; each reaching zero hides its
     * container.
     */
    public int indicatorCount;
    public int errorIndicatorCount;

    public AnimatorSet captionAnimator;
    /**
     * State the next setCaptionState call moves to, as clearErrorText shows; shouldShowErrorText
     * and shouldAnimateCaption compare against it.
     */
    public int pendingState;

    public IndicatorViewController(CustomTextInputLayout customTextInputLayout) {
        Context context = customTextInputLayout.getContext();
        this.context = context;
        this.textInputLayout = customTextInputLayout;
        this.captionSpacing = context.getResources().getDimensionPixelSize(R.dimen.indicator_view_controller_caption_spacing);
    }

    public void addIndicatorView(CompatTextView captionView, int index) {
        // The row and the error area are created together on the first call, and later calls reuse
        // them.
        if (this.indicatorArea == null && this.errorIndicatorArea == null) {
            Context context = this.context;
            LinearLayout linearLayout = new LinearLayout(context);
            this.indicatorArea = linearLayout;
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            CustomTextInputLayout customTextInputLayout = this.textInputLayout;
            customTextInputLayout.addingInternally = true;
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row spans the full width and is
            // as tall as its content.
            customTextInputLayout.addView(this.indicatorArea, new LinearLayout.LayoutParams(-1, -2));
            customTextInputLayout.addingInternally = false;
            this.errorIndicatorArea = new FrameLayout(context);
            // Zero width with weight 1 makes the error area take all the horizontal space the
            // other captions leave.
            this.indicatorArea.addView(this.errorIndicatorArea, new LinearLayout.LayoutParams(0, -2, 1.0f));
            // Without an edit text yet, the padding is left for a later adjustIndicatorPadding
            // call.
            if (customTextInputLayout.getEditText() != null) {
                adjustIndicatorPadding();
            }
        }
        // Slots 0 and 1 both go into the shared error area and count toward errorIndicatorCount;
        // any other index is appended to the row at its content width.
        if (index != 0) {
            if (index == 1) {
                this.errorIndicatorArea.setVisibility(View.VISIBLE);
                this.errorIndicatorArea.addView(captionView);
                this.errorIndicatorCount++;
            } else {
                this.indicatorArea.addView(captionView, new LinearLayout.LayoutParams(-2, -2));
            }
        } else {
            this.errorIndicatorArea.setVisibility(View.VISIBLE);
            this.errorIndicatorArea.addView(captionView);
            this.errorIndicatorCount++;
        }
        // The row is made visible on every add, undoing a hide from an earlier removal.
        this.indicatorArea.setVisibility(View.VISIBLE);
        this.indicatorCount++;
    }

    /**
     * Aligns captions with the typed text by copying the edit text's start and end padding; does
     * nothing before both the row and the edit text exist.
     */
    public void adjustIndicatorPadding() {
        LinearLayout linearLayout = this.indicatorArea;
        if (linearLayout != null) {
            CustomTextInputLayout customTextInputLayout = this.textInputLayout;
            if (customTextInputLayout.getEditText() != null) {
                EditText editText = customTextInputLayout.getEditText();
                linearLayout.setPaddingRelative(editText.getPaddingStart(), 0, customTextInputLayout.getEditText().getPaddingEnd(), 0);
            }
        }
    }

    public void cancelCaptionAnimator() {
        AnimatorSet animatorSet = this.captionAnimator;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
    }

    /**
     * Adds animators only for a caption that is enabled, exists and is entering or leaving;
     * captionState is the state this caption stands for. For a change from 1 to 2, the helper (2)
     * gets a 167 ms fade to alpha 1 plus a 217 ms slide, and the error (1) gets only a fade to
     * alpha 0.
     */
    public void addCaptionAnimator(ArrayList arrayList, boolean captionEnabled, CompatTextView captionView, int captionState, int fromState, int toState) {
        if (captionView == null || !captionEnabled) {
            return;
        }
        if (captionState == toState || captionState == fromState) {
            float alpha = toState == captionState ? 1.0f : 0.0f;
            ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(captionView, View.ALPHA, new float[]{alpha});
            fadeAnimator.setDuration(167L);
            fadeAnimator.setInterpolator(Interpolators.FADE);
            arrayList.add(fadeAnimator);
            if (toState == captionState) {
                // The caption being shown slides in from above.
                ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(captionView, View.TRANSLATION_Y, new float[]{-this.captionSpacing, 0.0f});
                slideAnimator.setDuration(217L);
                slideAnimator.setInterpolator(Interpolators.SLIDE);
                arrayList.add(slideAnimator);
            }
        }
    }

    /**
     * Maps a state to its caption: 1 gives the error view, 2 the helper view, and anything else,
     * including 0, gives null.
     */
    public TextView getCaptionView(int state) {
        if (state == 1) {
            return this.errorView;
        }
        if (state != 2) {
            return null;
        }
        return this.helperView;
    }

    /**
     * Animates only when the layout is laid out and enabled and something would change: the state
     * differs, there is no caption view, or its text differs from the new text. TextUtils.equals
     * treats two nulls as equal.
     */
    public boolean shouldAnimateCaption(CompatTextView captionView, CharSequence charSequence) {
        CustomTextInputLayout customTextInputLayout = this.textInputLayout;
        return customTextInputLayout.isLaidOut() && customTextInputLayout.isEnabled() && (this.pendingState != this.displayedState || captionView == null || !TextUtils.equals(captionView.getText(), charSequence));
    }

    /**
     * True only while error is the pending state, the error view exists and errorText is
     * non-empty.
     */
    public boolean shouldShowErrorText() {
        return (this.pendingState != 1 || this.errorView == null || TextUtils.isEmpty(this.errorText)) ? false : true;
    }

    /**
     * The pending state is rewritten only while error is on screen: it falls back to helper when
     * helper is enabled with text, else to 0. Passing null text makes an error view that still
     * holds text count as changed.
     */
    public void clearErrorText() {
        this.errorText = null;
        cancelCaptionAnimator();
        if (this.displayedState == 1) {
            if (this.helperTextEnabled && !TextUtils.isEmpty(this.helperText)) {
                this.pendingState = 2;
            } else {
                this.pendingState = 0;
            }
        }
        setCaptionState(this.displayedState, this.pendingState, shouldAnimateCaption(this.errorView, null));
    }

    /**
     * Reverses addIndicatorView: slots 0 and 1 leave the error area, other slots leave the row,
     * and each counter hides its container on reaching zero. Does nothing if no row was ever
     * created.
     */
    public void removeIndicatorView(CompatTextView captionView, int index) {
        LinearLayout linearLayout = this.indicatorArea;
        if (linearLayout == null) {
            return;
        }
        FrameLayout frameLayout;
        if ((index == 0 || index == 1) && (frameLayout = this.errorIndicatorArea) != null) {
            int errorCount = this.errorIndicatorCount - 1;
            this.errorIndicatorCount = errorCount;
            if (errorCount == 0) {
                frameLayout.setVisibility(View.GONE);
            }
            this.errorIndicatorArea.removeView(captionView);
        } else {
            linearLayout.removeView(captionView);
        }
        int count = this.indicatorCount - 1;
        this.indicatorCount = count;
        if (count == 0) {
            this.indicatorArea.setVisibility(View.GONE);
        }
    }

    /**
     * Equal states return at once, which also skips the layout refresh at the end.
     */
    public void setCaptionState(int fromState, int toState, boolean animate) {
        if (fromState == toState) {
            return;
        }
        if (animate) {
            AnimatorSet animatorSet = new AnimatorSet();
            this.captionAnimator = animatorSet;
            ArrayList arrayList = new ArrayList();
            addCaptionAnimator(arrayList, this.helperTextEnabled, this.helperView, 2, fromState, toState);
            addCaptionAnimator(arrayList, this.errorEnabled, this.errorView, 1, fromState, toState);
            int size = arrayList.size();
            long duration = 0;
            for (int i = 0; i < size; i++) {
                Animator animator = (Animator) arrayList.get(i);
                // Total time is the longest duration plus start delay; for example, a 217 ms slide
                // next to 167 ms fades gives 217 ms.
                duration = Math.max(duration, animator.getDuration() + animator.getStartDelay());
            }
            // Placeholder animator that spans the longest caption animation.
            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, 0);
            valueAnimator.setDuration(duration);
            arrayList.add(0, valueAnimator);
            animatorSet.playTogether(arrayList);
            animatorSet.addListener(new StateAnimatorListener(this, toState, getCaptionView(fromState), fromState, getCaptionView(toState), 1));
            animatorSet.start();
        } else if (fromState != toState) {
            if (toState != 0) {
                TextView captionView = getCaptionView(toState);
                if (captionView != null) {
                    captionView.setVisibility(View.VISIBLE);
                    captionView.setAlpha(1.0f);
                }
            }
            if (fromState != 0) {
                TextView captionView = getCaptionView(fromState);
                if (captionView != null) {
                    captionView.setVisibility(View.INVISIBLE);
                    if (fromState == 1) {
                        captionView.setText((CharSequence) null);
                    }
                }
            }
            this.displayedState = toState;
        }
        // Runs after both paths so the edit text filter, hint and underline match the new caption
        // state.
        CustomTextInputLayout customTextInputLayout = this.textInputLayout;
        customTextInputLayout.updateEditTextColorFilter();
        customTextInputLayout.updateHintState(animate, false);
        customTextInputLayout.updateUnderlineColor();
    }

    /**
     * The appearance value is stored even without an error view, but it is applied only when the
     * view exists.
     */
    public void setErrorTextAppearance(int errorTextAppearance) {
        this.errorTextAppearance = errorTextAppearance;
        TextView captionView = this.errorView;
        if (captionView != null) {
            CustomTextInputLayout customTextInputLayout = this.textInputLayout;
            // Falls back to the default caption style when the appearance fails or leaves the magenta placeholder color.
            try {
                captionView.setTextAppearance(errorTextAppearance);
                if (captionView.getTextColors().getDefaultColor() != -65281) {
                    return;
                }
            } catch (Exception unused) {
            }
            captionView.setTextAppearance(R.style.TextAppearance_Client_Caption);
            captionView.setTextColor(androidx.core.content.ContextCompat.getColor(customTextInputLayout.getContext(), R.color.indicator_view_controller_text_color));
        }
    }
}
