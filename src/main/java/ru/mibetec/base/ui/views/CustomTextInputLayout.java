/*
 * A vertical input field that hosts a single EditText, draws a floating hint over it through
 * CollapsingTextHelper, and shows error, helper and placeholder text and an underline view below
 * it. The constructor builds a horizontal container holding inputFrame and endLayout, adds the
 * underline view, and applies styled attributes. addView routes an inflated EditText into
 * inputFrame and any other child into endLayout. setEditText then installs a text watcher that
 * drives updateHintState and updatePlaceholderVisibility. Error and helper state lives in an
 * IndicatorViewController whose fields this class reads and writes directly, and SavedState
 * carries a shown error across instance-state save and restore.
 */
package ru.mibetec.base.ui.views;

import androidx.appcompat.widget.AppCompatDrawableManager;
import com.google.android.material.animation.AnimationUtils;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.internal.DescendantOffsetUtils;
import com.google.android.material.internal.ThemeEnforcement;
import com.google.android.material.R;
import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import app.ui.IndicatorViewController;
import app.ui.TextInputAccessibilityDelegate;
import app.ui.TextWatcherAdapter;
import app.util.Utils;

import compat.CompatTextView;

import ru.mibetec.base.utils.BaseExtensionsKt;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RectShape;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStructure;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.TintTypedArray;
import androidx.core.view.ViewCompat;
import androidx.customview.view.AbsSavedState;

import java.util.Iterator;
import java.util.LinkedHashSet;

/**
 * The child order is container (inputFrame plus endLayout) followed by inputLine; indicator views
 * are added through IndicatorViewController.
 */
@SuppressLint("RestrictedApi")
public class CustomTextInputLayout
    extends LinearLayout {

  /**
   * Horizontal row added directly to this layout; it holds inputFrame, which takes the remaining
   * width by weight, and endLayout after it.
   */
  public final LinearLayout container;
  /**
   * Holds the EditText and, when enabled, the placeholder view on top of it; its top padding and
   * top margin make room for the collapsed hint.
   */
  public final FrameLayout inputFrame;
  @NonNull
  public final CollapsingTextHelper collapsingTextHelper;
  /**
   * Set once by setEditText; a second EditText makes setEditText throw.
   */
  public EditText editText;
  /**
   * The EditText's own hint taken over by this layout; dispatchProvideAutofillStructure puts it
   * back on the EditText for the duration of that call.
   */
  public CharSequence originalHint;
  private CharSequence hint;
  /**
   * Holds the EditText color saved while an error recolors the text; -1 means nothing is saved.
   */
  public int defaultEditTextColor;

  public CharSequence placeholderText;
  public CompatTextView placeholderView;
  public final LinearLayout endLayout;
  public final IndicatorViewController indicator;
  /**
   * Reentrancy guard for drawableStateChanged, set only while that method's body runs.
   */
  public boolean drawableStateUpdating;
  public final Rect editTextBounds;
  public final Rect collapsingBounds;
  public boolean hintEnabled;
  /**
   * True only inside dispatchRestoreInstanceState, so text changes from restored state update the
   * hint without animating.
   */
  public boolean restoringState;
  public Typeface typeface;
  /**
   * Records which branch of updateHintState ran last, so repeated calls without force skip
   * re-applying the same fraction.
   */
  public boolean hintCollapsed;
  public boolean hintAnimationEnabled;
  public ValueAnimator hintAnimator;
  /**
   * Iterated in setEditText, which throws if it holds any element.
   */
  public final LinkedHashSet listeners = new LinkedHashSet();
  public ColorStateList hintTextColor;
  /**
   * Underline view added below container; its color filter is recomputed by updateUnderlineColor.
   */
  public final View inputLine;
  public final int focusedUnderlineColor;
  public final int defaultUnderlineColor;
  public final int disabledUnderlineColor;
  public final int hoveredUnderlineColor;
  public ColorStateList defaultHintTextColor;
  public boolean placeholderEnabled;
  public int placeholderTextAppearance;
  public ColorStateList placeholderTextColor;
  /**
   * While true, addView passes children straight to LinearLayout instead of routing them into
   * inputFrame or endLayout.
   */
  public boolean addingInternally;

  public CustomTextInputLayout(@NonNull Context context, AttributeSet attributeSet) {
    // The themed context is wrapped before super so that getContext() and all later attribute
    // reads see the overlay.
    super(MaterialThemeOverlay.wrap(context, attributeSet, R.attr.textInputStyle, 2132018163), attributeSet, R.attr.textInputStyle);
    this.collapsingTextHelper = new CollapsingTextHelper(this);
    this.indicator = new IndicatorViewController(this);
    this.editTextBounds = new Rect();
    this.collapsingBounds = new Rect();
    this.defaultEditTextColor = -1;
    this.addingInternally = false;
    Context tempContext = this.getContext();
    int[] textAppearanceIndices = {R.styleable.TextInputLayout_counterTextAppearance, R.styleable.TextInputLayout_counterOverflowTextAppearance, R.styleable.TextInputLayout_errorTextAppearance, R.styleable.TextInputLayout_helperTextTextAppearance, R.styleable.TextInputLayout_hintTextAppearance};
    // The text appearance indices are passed so ThemeEnforcement checks them as well when reading
    // the tinted attributes.
    TintTypedArray styledAttributes = ThemeEnforcement.obtainTintedStyledAttributes(tempContext, attributeSet, com.google.android.material.R.styleable.TextInputLayout, R.attr.textInputStyle, 2132018163, textAppearanceIndices);
    TypedArray tempArray = styledAttributes.getWrappedTypeArray();
    // hintEnabled is read first because setHint at construction and the inputFrame top padding
    // both depend on it.
    this.hintEnabled = tempArray.getBoolean(R.styleable.TextInputLayout_hintEnabled, true);
    this.setOrientation(VERTICAL);
    this.setWillNotDraw(false);
    this.setAddStatesFromChildren(true);
    // Only raises the minimum height when none was set, so an explicit minimum height from the
    // caller is kept.
    if (this.getMinimumHeight() == 0) {
      this.setMinimumHeight(BaseExtensionsKt.dpToPx(tempContext, 55));
    }
    this.container = new LinearLayout(tempContext);
    this.container.setOrientation(HORIZONTAL);
    this.container.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
    this.container.setAddStatesFromChildren(true);
    ViewGroup.LayoutParams containerParams = this.container.getLayoutParams();
    // addingInternally brackets the add so the override does not treat container as a user child
    // and send it into endLayout.
    this.addingInternally = true;
    this.addView(this.container, containerParams);
    this.addingInternally = false;

    this.inputFrame = new FrameLayout(tempContext);
    this.inputFrame.setLayoutParams(new LayoutParams(0, -2, 1.0F));
    this.inputFrame.setAddStatesFromChildren(true);
    // Top padding is reserved only when the hint is enabled; the end padding separates the input
    // from endLayout.
    this.inputFrame.setPadding(0, this.hintEnabled ? BaseExtensionsKt.dpToPx(tempContext, 8) : 0, BaseExtensionsKt.dpToPx(tempContext, 16), 0);
    this.container.addView(this.inputFrame);
    this.endLayout = new LinearLayout(tempContext);
    this.endLayout.setLayoutParams(new LinearLayout.LayoutParams(-2, -1));
    this.endLayout.setOrientation(HORIZONTAL);
    // endLayout stays hidden until addView places a non-EditText child in it.
    this.endLayout.setVisibility(GONE);
    this.container.addView(this.endLayout);
    LinearInterpolator interpolator = new LinearInterpolator();
    // Both interpolators are linear; each setter is followed by a recalculate so the helper's
    // cached layout uses the new setting.
    this.collapsingTextHelper.setTextSizeInterpolator(interpolator);
    this.collapsingTextHelper.recalculate(false);
    this.collapsingTextHelper.setPositionInterpolator(interpolator);
    this.collapsingTextHelper.recalculate(false);
    this.collapsingTextHelper.setCollapsedTextGravity(8388659);
    CharSequence hint = tempArray.getText(R.styleable.TextInputLayout_android_hint);
    // setHint only stores the text when hintEnabled is true, so a hint attribute is ignored when
    // the hint is disabled.
    this.setHint(hint);
    this.hintAnimationEnabled = tempArray.getBoolean(R.styleable.TextInputLayout_hintAnimationEnabled, true);
    if (tempArray.hasValue(R.styleable.TextInputLayout_android_textColorHint)) {
      ColorStateList colorStateList = styledAttributes.getColorStateList(R.styleable.TextInputLayout_android_textColorHint);
      // The same list becomes both the default and current hint color; updateHintState later
      // applies the default to both the collapsed and expanded hint.
      this.defaultHintTextColor = this.hintTextColor = colorStateList;
    }

    // Underline colors are loaded once here; focused and hovered share one resource, as do default
    // and disabled.
    this.focusedUnderlineColor = tempContext.getResources().getColor(2131100732);
    this.defaultUnderlineColor = tempContext.getResources().getColor(2131099849);
    this.disabledUnderlineColor = tempContext.getResources().getColor(2131099849);
    this.hoveredUnderlineColor = tempContext.getResources().getColor(2131100732);
    // Checked against -1 first so a hint text appearance is applied only when the attribute is
    // actually present.
    if (tempArray.getResourceId(R.styleable.TextInputLayout_hintTextAppearance, -1) != -1) {
      this.setHintTextAppearance(tempArray.getResourceId(R.styleable.TextInputLayout_hintTextAppearance, 0));
    }

    // Indicator attributes are read into locals here and applied below, after inputLine exists, in
    // the order helper, error, placeholder.
    int errorAppearance = tempArray.getResourceId(R.styleable.TextInputLayout_errorTextAppearance, 0);
    CharSequence errorContentDescription = tempArray.getText(R.styleable.TextInputLayout_errorContentDescription);
    boolean errorEnabled = tempArray.getBoolean(R.styleable.TextInputLayout_errorEnabled, false);
    int helperTextAppearance = tempArray.getResourceId(R.styleable.TextInputLayout_helperTextTextAppearance, 0);
    boolean helperTextEnabled = tempArray.getBoolean(R.styleable.TextInputLayout_helperTextEnabled, false);
    CharSequence helperText = tempArray.getText(R.styleable.TextInputLayout_helperText);
    int placeholderAppearance = tempArray.getResourceId(R.styleable.TextInputLayout_placeholderTextAppearance, 0);
    CharSequence placeholderText = tempArray.getText(R.styleable.TextInputLayout_placeholderText);
    this.inputLine = new View(tempContext);
    this.inputLine.setLayoutParams(new LinearLayout.LayoutParams(-2, BaseExtensionsKt.dpToPx(tempContext, 1)));
    ShapeDrawable tDrawable = new ShapeDrawable(new RectShape());
    // The line's base paint color; updateUnderlineColor multiplies a per-state color over it.
    tDrawable.getPaint().setColor(-1);
    this.inputLine.setBackground(tDrawable);
    ViewGroup.LayoutParams inputLineParams = this.inputLine.getLayoutParams();
    this.addingInternally = true;
    // Added after container, so the underline sits beneath the input row.
    this.addView(this.inputLine, inputLineParams);
    this.addingInternally = false;
    // Enabling comes before setHelperText; setHelperText with empty text would otherwise switch
    // the helper off again.
    this.setHelperTextEnabled(helperTextEnabled);
    this.setHelperText(helperText);
    this.setHelperTextTextAppearance(helperTextAppearance);
    this.setErrorEnabled(errorEnabled);
    this.setErrorTextAppearance(errorAppearance);
    this.setErrorContentDescription(errorContentDescription);
    this.setPlaceholderText(placeholderText);
    this.setPlaceholderTextAppearance(placeholderAppearance);
    if (tempArray.hasValue(R.styleable.TextInputLayout_errorTextColor)) {
      this.setErrorTextColor(styledAttributes.getColorStateList(R.styleable.TextInputLayout_errorTextColor));
    }

    if (tempArray.hasValue(R.styleable.TextInputLayout_helperTextTextColor)) {
      this.setHelperTextColor(styledAttributes.getColorStateList(R.styleable.TextInputLayout_helperTextTextColor));
    }

    if (tempArray.hasValue(R.styleable.TextInputLayout_hintTextColor)) {
      this.setHintTextColor(styledAttributes.getColorStateList(R.styleable.TextInputLayout_hintTextColor));
    }


    if (tempArray.hasValue(R.styleable.TextInputLayout_placeholderTextColor)) {
      this.setPlaceholderTextColor(styledAttributes.getColorStateList(R.styleable.TextInputLayout_placeholderTextColor));
    }


    // Runs setChildrenEnabled over everything built above, then enables this layout.
    this.setEnabled(true);
    // The typed array is recycled only after every attribute read, including the color state lists
    // above.
    styledAttributes.recycle();
    // The layout is not reported itself, and the EditText
    // carries the accessibility delegate.
    this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
  }

  /**
   * Walks the whole subtree depth first, enabling or disabling every descendant, not just direct
   * children.
   */
  public static void setChildrenEnabled(ViewGroup viewGroup, boolean isEnabled) {
    int count = viewGroup.getChildCount();

    for(int i = 0; i < count; ++i) {
      View child = viewGroup.getChildAt(i);
      child.setEnabled(isEnabled);
      if (child instanceof ViewGroup) {
        setChildrenEnabled((ViewGroup)child, isEnabled);
      }
    }

  }

  /**
   * Runs for the EditText that addView has already placed in inputFrame, so a rejected second
   * EditText is still attached there when the exception is thrown.
   */
  private void setEditText(EditText editText) {
    if (this.editText != null) {
      throw new IllegalArgumentException("We already have an EditText, can only have one");
    } else {
      this.editText = editText;
      this.setTextInputAccessibilityDelegate(new TextInputAccessibilityDelegate(this));
      Typeface typeface = this.editText.getTypeface();
      // The hint takes the EditText's typeface and text size, so the expanded hint matches typed
      // text in size and font.
      this.collapsingTextHelper.setTypefaces(typeface);
      this.collapsingTextHelper.setExpandedTextSize((float)(this.editText.getTextSize()));
      int editTextGravity = this.editText.getGravity();
      this.collapsingTextHelper.setCollapsedTextGravity(editTextGravity & -113 | 48);
      this.collapsingTextHelper.setExpandedTextGravity(editTextGravity);
      // Every text change re-evaluates collapse state and placeholder visibility; animation is
      // suppressed while restoringState is set.
      this.editText.addTextChangedListener(new TextWatcherAdapter(text -> { updateHintState(!this.restoringState, false); updatePlaceholderVisibility(text.length()); return kotlin.Unit.INSTANCE; }));
      // A hint color from attributes wins; the EditText's hint colors are the fallback only when
      // none was given.
      if (this.defaultHintTextColor == null) {
        this.defaultHintTextColor = this.editText.getHintTextColors();
      }

      if (this.hintEnabled) {
        // The EditText's hint moves into this layout only when the layout has no hint yet, and is
        // cleared on the EditText so it is not drawn twice.
        if (TextUtils.isEmpty(this.hint)) {
          this.originalHint = this.editText.getHint();
          setHint(this.originalHint);
          this.editText.setHint((CharSequence)null);
        }
      }


      // Removing the background leaves inputLine as the only underline; updateEditTextColorFilter
      // then acts only if a background is set again later.
      this.editText.setBackground((Drawable) null);
      this.editText.setPadding(0, BaseExtensionsKt.dpToPx(this.getContext(), 6), 0, BaseExtensionsKt.dpToPx(this.getContext(), 6));
      this.updateEditTextColorFilter();
      this.updateUnderlineColor();
      Typeface editTextTypeface = this.editText.getTypeface();
      IndicatorViewController indicator = this.indicator;
      // Indicator views adopt the EditText's typeface so error and helper captions match the input
      // font.
      if (editTextTypeface != indicator.typeface) {
        indicator.typeface = editTextTypeface;
        TextView errorView = indicator.errorView;
        if (errorView != null) {
          errorView.setTypeface(editTextTypeface);
        }
        TextView helperTextView = indicator.helperView;
        if (helperTextView != null) {
          helperTextView.setTypeface(editTextTypeface);
        }
      }

      indicator.adjustIndicatorPadding();
      // Moves the underline to the last child slot, after any views added so far.
      this.inputLine.bringToFront();
      // The listener set is expected to stay empty; any element is rejected.
      Iterator iterator = this.listeners.iterator();
      if (iterator.hasNext()) {
        throw Utils.nextClassCastException(iterator);
      }

      // Keeps the EditText consistent when this layout was disabled before the EditText arrived.
      if (!this.isEnabled()) {
        this.editText.setEnabled(false);
      }

      // force makes the first evaluation apply a fraction regardless of the current hintCollapsed
      // value.
      this.updateHintState(false, true);
    }
  }

  /**
   * Skips the helper update when the text is unchanged, using content equality rather than
   * identity.
   */
  private void setHintInternal(CharSequence charSequence) {
    if (!TextUtils.equals(charSequence, this.hint)) {
      this.hint = charSequence;
      this.collapsingTextHelper.setText(charSequence);
    }

  }

  /**
   * Creates or tears down the placeholder view only when the enabled flag actually changes.
   */
  private void setPlaceholderTextEnabled(boolean isEnabled) {
    if (this.placeholderEnabled != isEnabled) {
      if (isEnabled) {
        // The view is created first so the appearance setter below can reach it.
        this.placeholderView = new CompatTextView(this.getContext(), null);
        this.placeholderView.setId(2131363137);
        View placeholder = this.placeholderView;
        // A polite live region lets accessibility services announce placeholder changes without
        // interrupting.
        placeholder.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        this.setPlaceholderTextAppearance(this.placeholderTextAppearance);
        this.setPlaceholderTextColor(this.placeholderTextColor);
        CompatTextView placeholderTextView = this.placeholderView;
        if (placeholderTextView != null) {
          this.inputFrame.addView(placeholderTextView);
          this.placeholderView.setVisibility(VISIBLE);
        }
      } else {
        View view = this.placeholderView;
        if (view != null) {
          // Hidden before removal, then the reference is dropped so later visibility updates skip
          // it.
          view.setVisibility(View.GONE);
          this.inputFrame.removeView(view);
        }

        this.placeholderView = null;
      }

      this.placeholderEnabled = isEnabled;
    }
  }

  /**
   * Animates the helper's expansion fraction from its current value to the target, returning at
   * once when already there.
   */
  public final void animateHintFraction(float target) {
    final CollapsingTextHelper collapsingTextHelper = this.collapsingTextHelper;
    if (collapsingTextHelper.getExpansionFraction() == target) {
      return;
    }
    if (this.hintAnimator == null) {
      // The animator is built once and reused; its listener keeps writing fractions into the same
      // helper.
      this.hintAnimator = new ValueAnimator();
      this.hintAnimator.setInterpolator(AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR);
      this.hintAnimator.setDuration(167L);
      this.hintAnimator.addUpdateListener(animation -> collapsingTextHelper.setExpansionFraction((float) animation.getAnimatedValue()));
    }
    // Starting from the current fraction lets an interrupted animation continue from where it was,
    // e.g. 0.4 to 1.0 instead of jumping back to 0.
    this.hintAnimator.setFloatValues(collapsingTextHelper.getExpansionFraction(), target);
    this.hintAnimator.start();
  }

  @Override
  public final void addView(View child, int index, ViewGroup.LayoutParams layoutParams) {
    // Internal children go straight into this LinearLayout; every other child is routed below.
    if (this.addingInternally) {
      super.addView(child, index, layoutParams);
    } else {
      if (child instanceof EditText) {
        // The EditText goes into inputFrame before setEditText runs, and the frame margin is
        // updated first so hint space is reserved.
        this.inputFrame.addView(child, layoutParams);
        this.updateInputFrameMargin();
        this.setEditText((EditText) child);
      } else {
        // Any non-EditText child becomes trailing content in endLayout, which is then made
        // visible.
        endLayout.addView(child, layoutParams);
        endLayout.setVisibility(VISIBLE);
      }
    }
  }

  /**
   * Tints the EditText background with the error color while an error is shown, otherwise clears
   * the tint; it does nothing without an EditText or a background.
   */
  public final void updateEditTextColorFilter() {
    EditText currentEditText = this.editText;
    if (currentEditText != null) {
      Drawable editTextBackground = currentEditText.getBackground();
      if (editTextBackground != null) {
        Drawable mutatedEditTextBackground = editTextBackground.mutate();
        if (this.indicator.shouldShowErrorText()) {
          IndicatorViewController indicator = this.indicator;
          TextView errorView = indicator.errorView;
          // Falls back to -1 when no error view exists.
          int currentTextColor = errorView != null ? errorView.getCurrentTextColor() : -1;
          mutatedEditTextBackground.setColorFilter(AppCompatDrawableManager.getPorterDuffColorFilter(currentTextColor, PorterDuff.Mode.SRC_IN));
        } else {
          mutatedEditTextBackground.clearColorFilter();
          // refreshDrawableState lets the background pick up its state-based appearance once the
          // filter is gone.
          this.editText.refreshDrawableState();
        }
      }
    }
  }

  /**
   * Gives inputFrame a top margin equal to the collapsed hint height so the hint has space above
   * the text.
   */
  public final void updateInputFrameMargin() {
    View view = this.inputFrame;
    int topMargin = 0;
    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
    if (this.hintEnabled) {
      // Truncates the float height, e.g. 20.7 becomes 20.
      topMargin = (int)getHintCollapsedTextHeight();
    }
    // Only touches layout when the margin changes. Example: if dpToPx returns 108 for 54 and the
    // margin is 20, the minimum height becomes 88, so margin plus frame stays at 108.
    if (topMargin != layoutParams.topMargin) {
      layoutParams.topMargin = topMargin;
      view.setMinimumHeight(BaseExtensionsKt.dpToPx(this.getContext(), 54) - topMargin);
      view.requestLayout();
    }
  }

  @Override
  public final void dispatchProvideAutofillStructure(ViewStructure viewStructure, int n) {
    // Autofill services read the EditText hint, so the original hint is put back for this call and
    // the current hint restored in finally, even if the dispatch throws.
    if (this.originalHint != null) {
      EditText editText = this.editText;
      if (editText != null) {
        CharSequence hint = editText.getHint();
        editText.setHint(this.originalHint);
        try {
          super.dispatchProvideAutofillStructure(viewStructure, n);
        } finally {
          editText.setHint(hint);
        }
        return;
      }
    }
    super.dispatchProvideAutofillStructure(viewStructure, n);
  }

  @Override
  public final void dispatchRestoreInstanceState(SparseArray array) {
    // restoringState is set only for the duration of the dispatch; the text watcher reads it to
    // disable hint animation.
    this.restoringState = true;
    super.dispatchRestoreInstanceState(array);
    this.restoringState = false;
  }

  @Override
  public final void draw(Canvas canvas) {
    super.draw(canvas);
    // The hint is drawn after the children, so it paints over the EditText and other content.
    if (this.hintEnabled) {
      this.collapsingTextHelper.draw(canvas);
    }
  }

  @Override
  public final void drawableStateChanged() {
    // Nested calls that arrive while the update is running return without doing anything.
    if (!this.drawableStateUpdating) {
      this.drawableStateUpdating = true;
      super.drawableStateChanged();
      int[] drawableState = this.getDrawableState();
      boolean stateChanged = false;
      CollapsingTextHelper helper = this.collapsingTextHelper;
      // setState reports whether the helper's colors changed; only then is a redraw requested.
      if (helper != null) {
        stateChanged = helper.setState(drawableState);
      }
      if (this.editText != null) {
        // Animates only once the view has been laid out and while it is enabled; before layout the
        // hint jumps straight to its state.
        updateHintState(this.isLaidOut() && this.isEnabled(), false);
      }
      updateEditTextColorFilter();
      updateUnderlineColor();
      if (stateChanged) {
        this.invalidate();
      }
      this.drawableStateUpdating = false;
    }
  }

  /**
   * Picks the underline tint in this priority: disabled, focused with error, focused, hovered,
   * default.
   */
  public final void updateUnderlineColor() {
    View lineView = inputLine;
    if (lineView == null || editText == null) {
      return;
    }
    Drawable lineDrawable = lineView.getBackground();
    if (lineDrawable == null) {
      return;
    }
    Drawable mutatedLineDrawable = lineDrawable.mutate();
    IndicatorViewController indicator = this.indicator;
    boolean isErrorShown = indicator.shouldShowErrorText();

    // A disabled EditText wins over every other state, including a shown error.
    if (!editText.isEnabled()) {
      mutatedLineDrawable.setColorFilter(
          AppCompatDrawableManager.getPorterDuffColorFilter(disabledUnderlineColor, PorterDuff.Mode.MULTIPLY)
      );
    } else if (editText.isFocused() && isErrorShown) {
      TextView errorView = indicator.errorView;
      int errorCurrentTextColor = errorView != null ? errorView.getCurrentTextColor() : -1;
      mutatedLineDrawable.setColorFilter(
          AppCompatDrawableManager.getPorterDuffColorFilter(errorCurrentTextColor, PorterDuff.Mode.MULTIPLY)
      );
    } else if (editText.isFocused()) {
      mutatedLineDrawable.setColorFilter(
          AppCompatDrawableManager.getPorterDuffColorFilter(focusedUnderlineColor, PorterDuff.Mode.MULTIPLY)
      );
    } else if (editText.isHovered()) {
      mutatedLineDrawable.setColorFilter(
          AppCompatDrawableManager.getPorterDuffColorFilter(hoveredUnderlineColor, PorterDuff.Mode.MULTIPLY)
      );
    } else {
      mutatedLineDrawable.setColorFilter(
          AppCompatDrawableManager.getPorterDuffColorFilter(defaultUnderlineColor, PorterDuff.Mode.MULTIPLY)
      );
    }
  }

  /**
   * Recomputes hint colors, the EditText's error text color and the hint expansion fraction from
   * current text, focus, placeholder and error state.
   */
  public final void updateHintState(boolean animate, boolean force) {
    boolean newHintEnabled = isEnabled();


    EditText currentEditText = editText;
    // An EditText with empty text counts the same as no EditText for the collapse decision.
    boolean hasText = currentEditText != null && !TextUtils.isEmpty(currentEditText.getText());
    boolean hasPlaceholder =
        this.placeholderEnabled && !TextUtils.isEmpty(this.placeholderText);
    boolean hasFocus = this.editText != null && this.editText.hasFocus();
    IndicatorViewController indicator = this.indicator;
    boolean shouldShowError = indicator.shouldShowErrorText();

    // Sync colors
    if (this.defaultHintTextColor != null) {
      CollapsingTextHelper helper = this.collapsingTextHelper;
      helper.setCollapsedTextColor(this.defaultHintTextColor);
      helper.setExpandedTextColor(this.defaultHintTextColor);
    }
    if (!newHintEnabled) {
      ColorStateList disabledColor = this.defaultHintTextColor;

      // The disabled color is the default list's color for a non-enabled state, falling back to
      // disabledUnderlineColor when no list exists or it has no entry for that state.
      int colorToUse = disabledColor != null
          ? disabledColor.getColorForState(
          new int[]{-android.R.attr.state_enabled},
          disabledUnderlineColor
      )
          : disabledUnderlineColor;

      this.collapsingTextHelper.setCollapsedTextColor(ColorStateList.valueOf(colorToUse));
      this.collapsingTextHelper.setExpandedTextColor(ColorStateList.valueOf(colorToUse));
    }
    if (shouldShowError) {
      // The EditText's own color is saved only once, so repeated calls during an error keep the
      // original value.
      if (this.defaultEditTextColor == -1) {
        this.defaultEditTextColor = this.editText.getCurrentTextColor();
      }
      TextView errorView = this.indicator.errorView;
      ColorStateList stateList = null;
      if (errorView != null) {
        stateList = errorView.getTextColors();
      }

      // The EditText takes the error view's full color list; it is null if no error view exists.
      this.editText.setTextColor(stateList);
    } else {
      // Restores the saved color once the error clears and resets the -1 marker so it is restored
      // only once.
      if (this.defaultEditTextColor != -1) {
        this.editText.setTextColor(this.defaultEditTextColor);
        this.defaultEditTextColor = -1;
      }
    }
    // Text, an active placeholder, or focus or error on an enabled field all select fraction 1.
    // Example: an empty unfocused field with no placeholder and no error selects fraction 0.
    if (hasPlaceholder || hasText ||
        (newHintEnabled && (hasFocus || shouldShowError))) {
      if (force || hintCollapsed) {
        ValueAnimator animator = this.hintAnimator;
        // A running animation is cancelled first so it cannot overwrite the fraction set below.
        if (animator != null && animator.isRunning()) {
          this.hintAnimator.cancel();
        }

        if (animate && this.hintAnimationEnabled) {
          this.animateHintFraction(1.0F);
        } else {
          this.collapsingTextHelper.setExpansionFraction(1.0F);
        }

        this.hintCollapsed = false;
        EditText editTextToUse = this.editText;
        int textLength = editTextToUse != null ? editTextToUse.getText().length() : 0;
        // Re-evaluated here because hintCollapsed just changed, and visibility depends on it.
        updatePlaceholderVisibility(textLength);
      }
    } else {
      if ((force || !hintCollapsed)) {
        ValueAnimator animator = this.hintAnimator;
        if (animator != null && animator.isRunning()) {
          this.hintAnimator.cancel();
        }
        if (animate && this.hintAnimationEnabled) {
           this.animateHintFraction(0.0F);
        } else {
           this.collapsingTextHelper.setExpansionFraction(0.0F);
        }
        this.hintCollapsed = true;

        // Hides and clears the placeholder when moving to fraction 0, because the hint then
        // occupies that space.
        if (placeholderView != null && placeholderEnabled) {
          placeholderView.setText((CharSequence) null);
          placeholderView.setVisibility(INVISIBLE);
          return;
        }
      }
    }
  }

  /**
   * Shows the placeholder only for empty text while hintCollapsed is false; any other case clears
   * and hides it, keeping its space in the layout.
   */
  public final void updatePlaceholderVisibility(int length) {
    if (length == 0 && !this.hintCollapsed) {
      if (this.placeholderView != null && this.placeholderEnabled) {
        this.placeholderView.setText(this.placeholderText);
        this.placeholderView.setVisibility(VISIBLE);
        // Keeps the placeholder drawn above the EditText inside inputFrame.
        this.placeholderView.bringToFront();
      }
    } else {
      if (placeholderView != null && placeholderEnabled) {
        placeholderView.setText(null);
        placeholderView.setVisibility(INVISIBLE);
      }
    }
  }

  @Override
  public int getBaseline() {
    EditText currentEditText = this.editText;
    if (currentEditText != null) {
      // Adds the top padding and, when the hint is on, the collapsed hint height. Example:
      // EditText baseline 30, padding 4, hint height 16 gives 50.
      int baseline = currentEditText.getBaseline() + this.getPaddingTop();
      return baseline + (this.hintEnabled ? (int)this.getHintCollapsedTextHeight() : 0);
    } else {
      return super.getBaseline();
    }
  }

  public ColorStateList getDefaultHintTextColor() {
    return defaultHintTextColor;
  }

  public EditText getEditText() {
    return this.editText;
  }

  public CharSequence getError() {
    IndicatorViewController indicator = this.indicator;
    // Returns null whenever error display is off, even if earlier error text is still stored.
    return indicator.errorEnabled ? indicator.errorText : null;
  }

  public CharSequence getErrorContentDescription() {
    IndicatorViewController indicator = this.indicator;
    return indicator.errorContentDescription;
  }

  /**
   * Returns -1 when no error view exists; getErrorTextCurrentColor below computes the same value.
   */
  public int getErrorCurrentTextColors() {
    IndicatorViewController indicator = this.indicator;
    TextView errorView = indicator.errorView;
    return errorView != null ? errorView.getCurrentTextColor() : -1;
  }

  public final int getErrorTextCurrentColor() {
    IndicatorViewController indicator = this.indicator;
    TextView errorView = indicator.errorView;
    return errorView != null ? errorView.getCurrentTextColor() : -1;
  }

  public CharSequence getHelperText() {
    IndicatorViewController indicator = this.indicator;
    // Null while helper text is disabled, regardless of any stored text.
    return indicator.helperTextEnabled ? indicator.helperText : null;
  }

  public int getHelperTextCurrentTextColor() {
    IndicatorViewController indicator = this.indicator;
    TextView view = indicator.helperView;
    return view != null ? view.getCurrentTextColor() : -1;
  }

  public CharSequence getHint() {
    // Reports no hint while the hint is disabled, even if text is stored.
    return this.hintEnabled ? this.hint : null;
  }

  public final float getHintCollapsedTextHeight() {
    return this.collapsingTextHelper.getCollapsedTextHeight();
  }

  public final int getHintCurrentCollapsedTextColor() {
    CollapsingTextHelper helper = this.collapsingTextHelper;
    return helper.getCurrentCollapsedTextColor();
  }


  public ColorStateList getHintTextColor() {
    return this.hintTextColor;
  }


  public CharSequence getPlaceholderText() {
    // Null while the placeholder is disabled.
    return this.placeholderEnabled ? this.placeholderText : null;
  }

  public int getPlaceholderTextAppearance() {
    return this.placeholderTextAppearance;
  }

  public ColorStateList getPlaceholderTextColor() {
    return this.placeholderTextColor;
  }

  public Typeface getTypeface() {
    return this.typeface;
  }

  @Override
  public final void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    if (this.editText != null) {
      Rect editRect = editTextBounds;
      // Converts the EditText's rectangle into this layout's coordinates, so the bounds below are
      // relative to this view.
      DescendantOffsetUtils.getDescendantRect(this, this.editText, editRect);
      if (this.hintEnabled) {
        collapsingTextHelper.setExpandedTextSize(this.editText.getTextSize());
        int editTextGravity = this.editText.getGravity();
        // Gravity is re-read on every layout so later changes to the EditText's gravity reach the
        // hint.
        this.collapsingTextHelper.setCollapsedTextGravity(editTextGravity & -113 | 48);
        this.collapsingTextHelper.setExpandedTextGravity(editTextGravity);
        EditText editText = this.editText;
        if (editText == null) {
          throw new IllegalStateException();
        } else {
          this.getLayoutDirection();
          // The same Rect is reused for both bounds, so setCollapsedBounds must receive its values
          // before they are overwritten below.
          Rect collapsedBounds = collapsingBounds;
          collapsedBounds.bottom = editRect.bottom;

          // Compute left
          collapsedBounds.left = editRect.left + editText.getCompoundPaddingLeft();
          // Compute top
          collapsedBounds.top = inputFrame.getPaddingTop() + BaseExtensionsKt.dpToPx(this.getContext(), 1);

          // Compute right
          collapsedBounds.right = editRect.right - editText.getCompoundPaddingRight();
          this.collapsingTextHelper.setCollapsedBounds(collapsingBounds.left, collapsingBounds.top, collapsingBounds.right, collapsingBounds.bottom);
          if (this.editText == null) {
            throw new IllegalStateException();
          }
          float expandedHeight;
          CollapsingTextHelper collapsingHelper = collapsingTextHelper;

          // The expanded hint height comes from the paint ascent at the expanded size.
          expandedHeight = collapsingHelper.getExpandedTextHeight();

          collapsedBounds.left = editRect.left + this.editText.getCompoundPaddingLeft();
          // Centers the expanded hint vertically in container, nudged down by dpToPx(1). Example:
          // container 100, expanded height 24 and a 2 px nudge give top 40 and bottom 64.
          collapsedBounds.top = Math.round((container.getHeight() - expandedHeight) / 2.0F + BaseExtensionsKt.dpToPx(this.getContext(), 1));

          collapsedBounds.right = editRect.right - this.editText.getCompoundPaddingRight();
          collapsedBounds.bottom = Math.round(expandedHeight) + collapsedBounds.top;
          this.collapsingTextHelper.setExpandedBounds(this.collapsingBounds.left, this.collapsingBounds.top, this.collapsingBounds.right, this.collapsingBounds.bottom);
          // recalculate applies the new bounds and gravity to the helper.
          this.collapsingTextHelper.recalculate(false);

        }
      }
    }

  }

  @Override
  public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    // After measuring, the placeholder copies the EditText's gravity and compound padding so its
    // text lines up with where typed text appears.
    if (this.placeholderView != null) {
      EditText editText = this.editText;
      if (editText != null) {
        int verticalGravity = editText.getGravity();
        this.placeholderView.setGravity(verticalGravity);
        this.placeholderView.setPadding(this.editText.getCompoundPaddingLeft(), this.editText.getCompoundPaddingTop(), this.editText.getCompoundPaddingRight(), this.editText.getCompoundPaddingBottom());
      }
    }
  }

  @Override
  public final void onRestoreInstanceState(Parcelable savedState) {
    // A state that is not a SavedState goes to the superclass unchanged.
    if (!(savedState instanceof SavedState)) {
      super.onRestoreInstanceState(savedState);
    } else {
      SavedState state = (SavedState) savedState;
      super.onRestoreInstanceState(state.getSuperState());
      // setError with saved text turns error display back on; a null saved error clears any error
      // still shown.
      this.setError(state.error);
      this.requestLayout();
    }
  }

  @Override
  public final Parcelable onSaveInstanceState() {
    Parcelable superState = super.onSaveInstanceState();
    CustomTextInputLayout.SavedState savedState = new CustomTextInputLayout.SavedState(superState);
    // Only a currently shown error is saved; otherwise error stays null in the state.
    if (this.indicator.shouldShowErrorText()) {
      savedState.error = this.getError();
    }
    return savedState;
  }

  /**
   * Sets both the default and the current hint color, then reapplies the hint state without
   * animation if an EditText is attached.
   */
  public void setDefaultHintTextColor(ColorStateList defaultHintTextColor) {
    this.defaultHintTextColor = defaultHintTextColor;
    this.hintTextColor = defaultHintTextColor;
    if (editText != null) {
      updateHintState(false, false);
    }
  }

  @Override
  public void setEnabled(boolean isEnabled) {
    // Descendants are switched before this view, so state callbacks during super.setEnabled see
    // children already updated.
    setChildrenEnabled(this, isEnabled);
    super.setEnabled(isEnabled);
  }

  public void setError(CharSequence error) {
    IndicatorViewController indicator = this.indicator;
    // With error display off, an empty error is ignored and a non-empty one enables it first.
    if (!indicator.errorEnabled) {
      if (TextUtils.isEmpty(error)) {
        return;
      }
      this.setErrorEnabled(true);
    }
    if (!TextUtils.isEmpty(error)) {
      indicator.cancelCaptionAnimator();
      indicator.errorText = error;
      indicator.errorView.setText(error);
      int previousIndicator = indicator.displayedState;
      // State 1 is the one this code uses for the error caption; it is queued only when it is not
      // already displayed.
      if (previousIndicator != 1) {
        indicator.pendingState = 1;
      }
      // setCaptionState moves from the displayed caption to the pending one, animating only if
      // shouldAnimateCaption allows it.
      indicator.setCaptionState(previousIndicator, indicator.pendingState,
          indicator.shouldAnimateCaption(indicator.errorView, error));
    } else {
      indicator.clearErrorText();
    }
  }

  public void setErrorContentDescription(CharSequence errorContentDescription) {
    IndicatorViewController indicator = this.indicator;
    // Stored even without an error view, so a view created later by setErrorEnabled picks it up.
    indicator.errorContentDescription = errorContentDescription;
    TextView errorView = indicator.errorView;
    if (errorView != null) {
      errorView.setContentDescription(errorContentDescription);
    }
  }

  public boolean isErrorEnabled() {
    return this.indicator.errorEnabled;
  }

  public void setErrorEnabled(boolean enabled) {
    IndicatorViewController indicator = this.indicator;
    // Building or tearing down the error view happens only on an actual change of the flag.
    if (indicator.errorEnabled != enabled) {
      indicator.cancelCaptionAnimator();
      if (enabled) {
        indicator.errorView = new CompatTextView(indicator.context, null);
        indicator.errorView.setId(2131363135);
        indicator.errorView.setTextAlignment(5);
        // The stored appearance, typeface, colors and content description are applied to the new
        // view before it is attached.
        indicator.setErrorTextAppearance(indicator.errorTextAppearance);
        Typeface typeface = indicator.typeface;
        if (typeface != null) {
          indicator.errorView.setTypeface(typeface);
        }
        ColorStateList errorTextColor = indicator.errorTextColors;
        indicator.errorTextColors = errorTextColor;
        TextView errorView = indicator.errorView;
        if (errorView != null && errorTextColor != null) {
          errorView.setTextColor(errorTextColor);
        }
        CharSequence contentDescription = indicator.errorContentDescription;
        indicator.errorContentDescription = contentDescription;
        TextView errorView2 = indicator.errorView;
        if (errorView2 != null) {
          errorView2.setContentDescription(contentDescription);
        }
        // The view is hidden until the caption state shows it.
        indicator.errorView.setVisibility(View.INVISIBLE);
        View indicatorView = indicator.errorView;
        // A polite live region announces error changes to accessibility services without
        // interrupting.
        indicatorView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        // The error view is attached at index 0 and the helper view at index 1.
        indicator.addIndicatorView(indicator.errorView, 0);
      } else {
        // The text is cleared before the view is removed, and the EditText tint is then refreshed
        // so no error color remains.
        indicator.clearErrorText();
        indicator.removeIndicatorView(indicator.errorView, 0);
        indicator.errorView = null;
        CustomTextInputLayout textInputLayout = indicator.textInputLayout;
        textInputLayout.updateEditTextColorFilter();
      }
      indicator.errorEnabled = enabled;
    }
  }

  public void setErrorTextAppearance(int resId) {
    indicator.setErrorTextAppearance(resId);
  }

  public void setErrorTextColor(ColorStateList errorTextColor) {
    IndicatorViewController indicator = this.indicator;
    // Stored even without an error view, so a later view gets it; a null list only updates the
    // stored value.
    indicator.errorTextColors = errorTextColor;
    TextView errorView = indicator.errorView;
    if (errorView != null && errorTextColor != null) {
      errorView.setTextColor(errorTextColor);
    }
  }

  public void setHelperText(CharSequence helperText) {
    IndicatorViewController indicator = this.indicator;
    // Empty helper text turns helper display off; there is no separate clear path.
    if (TextUtils.isEmpty(helperText)) {
      if (indicator.helperTextEnabled) {
        setHelperTextEnabled(false);
      }
      return;
    }
    if (!indicator.helperTextEnabled) {
      setHelperTextEnabled(true);
    }
    indicator.cancelCaptionAnimator();
    indicator.helperText = helperText;
    indicator.helperView.setText(helperText);
    int previousIndicator = indicator.displayedState;
    // State 2 is the one this code uses for helper text; it is queued only when not already
    // displayed.
    if (previousIndicator != 2) {
      indicator.pendingState = 2;
    }
    indicator.setCaptionState(previousIndicator, indicator.pendingState,
        indicator.shouldAnimateCaption(indicator.helperView, helperText));
  }

  public void setHelperTextColor(ColorStateList helperTextColor) {
    IndicatorViewController indicator = this.indicator;
    indicator.helperTextColors = helperTextColor;
    TextView helperView = indicator.helperView;
    if (helperView != null && helperTextColor != null) {
      helperView.setTextColor(helperTextColor);
    }
  }

  public void setHelperTextEnabled(boolean enabled) {
    IndicatorViewController indicator = this.indicator;
    if (indicator.helperTextEnabled != enabled) {
      // Any running caption animation is cancelled before views are created or removed.
      indicator.cancelCaptionAnimator();
      if (enabled) {
        indicator.helperView = new CompatTextView(indicator.context, null);
        indicator.helperView.setId(2131363136);
        indicator.helperView.setTextAlignment(5);
        Typeface typeface = indicator.typeface;
        if (typeface != null) {
          indicator.helperView.setTypeface(typeface);
        }
        // Hidden until setCaptionState shows it.
        indicator.helperView.setVisibility(View.INVISIBLE);
        View helperIndicatorView = indicator.helperView;
        helperIndicatorView.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_POLITE);
        int helperTextAppearance = indicator.helperTextAppearance;
        indicator.helperTextAppearance = helperTextAppearance;
        TextView helperTextView = indicator.helperView;
        if (helperTextView != null) {
          helperTextView.setTextAppearance(helperTextAppearance);
        }
        ColorStateList helperTextColor = indicator.helperTextColors;
        indicator.helperTextColors = helperTextColor;
        TextView helperTextView2 = indicator.helperView;
        if (helperTextView2 != null && helperTextColor != null) {
          helperTextView2.setTextColor(helperTextColor);
        }
        // Attached at index 1, after the error view's index 0.
        indicator.addIndicatorView(indicator.helperView, 1);
      } else {
        indicator.cancelCaptionAnimator();
        // If the helper caption is on screen, the pending state becomes 0 so the caption
        // transition hides it before the view is removed.
        int previousIndicator = indicator.displayedState;
        if (previousIndicator == 2) {
          indicator.pendingState = 0;
        }
        indicator.setCaptionState(previousIndicator, indicator.pendingState,
            indicator.shouldAnimateCaption(indicator.helperView, null));
        indicator.removeIndicatorView(indicator.helperView, 1);
        indicator.helperView = null;
        CustomTextInputLayout textInputLayout = indicator.textInputLayout;
        textInputLayout.updateEditTextColorFilter();
      }
      indicator.helperTextEnabled = enabled;
    }
  }

  public void setHelperTextTextAppearance(int resId) {
    IndicatorViewController indicator = this.indicator;
    // Stored so that a helper view created later by setHelperTextEnabled picks up the appearance.
    indicator.helperTextAppearance = resId;
    TextView helperTextView = indicator.helperView;
    if (helperTextView != null) {
      helperTextView.setTextAppearance(resId);
    }
  }

  public void setHint(CharSequence hintText) {
    // With the hint disabled the text is dropped rather than stored, so it must be set again after
    // enabling.
    if (this.hintEnabled) {
      this.setHintInternal(hintText);
      this.sendAccessibilityEvent(2048);
    }
  }

  public void setHintAnimationEnabled(boolean enabled) {
    this.hintAnimationEnabled = enabled;
  }

  public void setHintEnabled(boolean enabled) {
    if (enabled != this.hintEnabled) {
      // The flag is updated first, so the setHint call in the enabling branch is not ignored.
      this.hintEnabled = enabled;
      if (!this.hintEnabled) {
        // When disabling, the layout's hint goes back onto the EditText, but only if the EditText
        // has none of its own.
        if (!TextUtils.isEmpty(this.hint) && this.editText != null && TextUtils.isEmpty(this.editText.getHint())) {
          this.editText.setHint(this.hint);
        }

        this.setHintInternal((CharSequence)null);
      } else {
        CharSequence editTextHint = this.editText != null ? this.editText.getHint() : null;
        if (!TextUtils.isEmpty(editTextHint)) {
          // When enabling, the EditText's hint is adopted only if the layout has none, and the
          // EditText hint is cleared either way when it was non-empty.
          if (TextUtils.isEmpty(this.hint)) {
            this.setHint(editTextHint);
          }
          this.editText.setHint((CharSequence)null);
        }
      }
      // The top margin for the hint is recomputed in both directions once an EditText exists.
      if (this.editText != null) {
        this.updateInputFrameMargin();
      }
    }
  }

  public void setHintTextAppearance(int resId) {
    CollapsingTextHelper collapsingTextHelper = this.collapsingTextHelper;
    collapsingTextHelper.setCollapsedTextAppearance(resId);
    // The current hint color is re-read from the helper after the appearance changed it.
    this.hintTextColor = collapsingTextHelper.getCollapsedTextColor();

    if (editText != null) {
      updateHintState(false, false);
      updateInputFrameMargin();
    }
  }

  public void setHintTextColor(ColorStateList textColor) {
    if (this.hintTextColor != textColor) {
      // The collapsed color is set directly only when there is no default hint color; otherwise
      // updateHintState reapplies the default over it.
      if (this.defaultHintTextColor == null) {
        this.collapsingTextHelper.setCollapsedTextColor(textColor);
      }

      this.hintTextColor = textColor;
      if (this.editText != null) {
        this.updateHintState(false, false);
      }
    }

  }

  public boolean isInputLineVisible() {
    return this.inputLine.getVisibility() == VISIBLE;
  }

  public void setInputLineVisible(boolean isVisible) {
    // Hiding uses GONE, so the underline stops taking space; isInputLineVisible reports true only
    // for VISIBLE.
    if (isVisible) {
      this.inputLine.setVisibility(VISIBLE);
    }  else  {
      this.inputLine.setVisibility(GONE);
    }
  }

  public void setPlaceholderText(CharSequence placeholderText) {
    // Empty text on an enabled placeholder disables it and keeps the old text field. Any other
    // call, including empty text while disabled, enables the placeholder and stores the text.
    if (this.placeholderEnabled && TextUtils.isEmpty(placeholderText)) {
      this.setPlaceholderTextEnabled(false);
    } else {
      if (!this.placeholderEnabled) {
        this.setPlaceholderTextEnabled(true);
      }

      this.placeholderText = placeholderText;
    }

    EditText currentEditText = this.editText;
    // Visibility is refreshed from the current text length, using 0 when there is no EditText.
    this.updatePlaceholderVisibility(currentEditText != null ? currentEditText.getText().length() : 0);
  }

  public void setPlaceholderTextAppearance(int resId) {
    // Stored so that a placeholder view created later by setPlaceholderTextEnabled can apply it.
    this.placeholderTextAppearance = resId;
    TextView placeholder = this.placeholderView;
    if (placeholder != null) {
      placeholder.setTextAppearance(resId);
    }

  }

  public void setPlaceholderTextColor(ColorStateList textColor) {
    // Compared by reference, so passing the stored list again does nothing; a null list is stored
    // but not applied to the view.
    if (this.placeholderTextColor != textColor) {
      this.placeholderTextColor = textColor;
      TextView placeholder = this.placeholderView;
      if (placeholder != null && textColor != null) {
        placeholder.setTextColor(textColor);
      }
    }

  }

  public void setTextInputAccessibilityDelegate(TextInputAccessibilityDelegate textInputAccessibilityDelegate) {
    EditText currentEditText = this.editText;
    // Without an EditText the delegate is dropped; setEditText installs one once the EditText
    // arrives.
    if (currentEditText != null) {
      ViewCompat.setAccessibilityDelegate(currentEditText, textInputAccessibilityDelegate);
    }

  }

  public void setTypeface(Typeface typeface) {
    Typeface currentTypeface = this.typeface;
    // Compared by identity; a new typeface goes to both hint texts and to the existing error and
    // helper views.
    if (typeface != currentTypeface) {
      this.typeface = typeface;
      this.collapsingTextHelper.setTypefaces(typeface);
      IndicatorViewController indicator = this.indicator;
      if (typeface != indicator.typeface) {
        indicator.typeface = typeface;
        TextView errorView = indicator.errorView;
        if (errorView != null) {
          errorView.setTypeface(typeface);
        }

        TextView helperView = indicator.helperView;
        if (helperView != null) {
          helperView.setTypeface(typeface);
        }
      }
    }

  }

  /**
   * Parcelable state for this layout: the superclass state plus the error text shown when it was
   * saved.
   */
  public static class SavedState extends AbsSavedState {
    public CharSequence error;

    public SavedState(Parcel source, ClassLoader loader) {
      super(source, loader);
      // Read in the same order writeToParcel writes: superclass fields first, then the error
      // CharSequence.
      this.error = (CharSequence) TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
    }

    @Override
    public final String toString() {
      return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + this.error + "}";
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
      super.writeToParcel(out, flags);
      // Written after the superclass fields so the Parcel constructor can read it back in order.
      TextUtils.writeToParcel(this.error, out, flags);
    }

    public static final Parcelable.Creator<SavedState> CREATOR = new StaticWarning();

    /**
     * Used by onSaveInstanceState; error stays null unless an error was being shown.
     */
    public SavedState(Parcelable superState) {
      super(superState);
    }
  }
}
