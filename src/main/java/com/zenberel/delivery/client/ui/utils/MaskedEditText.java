/*
 * Keeps typed digits in the shape of a mask taken from XML attributes, in which '*' marks a digit
 * slot for applyMask and every other character stays fixed. readAttributes derives the slot
 * positions, digit counts and starting prefix, then attaches MaskTextWatcher. After each edit, the
 * watcher re-masks the whole text and corrects for deletes, pastes and typing in the middle of the
 * text. Focus, selection and touch handlers keep the cursor out of the prefix and swallow taps on
 * the end icon, and getUnmaskedText reads the slots back, optionally rearranged by a format
 * template.
 */
package com.zenberel.delivery.client.ui.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import resources.Styleables;

public class MaskedEditText extends EditTextPlus implements View.OnTouchListener, View.OnFocusChangeListener {

  /**
   * Indices in the mask of each placeholder character, filled once by collectPositions;
   * getUnmaskedText reads the text at these indices.
   */
  private final ArrayList<Integer> digitPositions = new ArrayList<>();
  private Integer firstDigitPosition = 0;
  private Integer lastDigitPosition = 0;
  private String mask;
  private String maskedTemplate;
  private Drawable iconDrawable;
  private String placeholder;
  private String digitSeparator;
  private String separator;
  private String format;
  private int maskLength;
  private boolean required;
  private Context context;

  private OnFocusChangeListener focusListener;
  /**
   * Counts the literal digits in the mask, such as a leading country digit, so that applyMask can
   * recognise input that already repeats them.
   */
  private int digitCount;
  private int starCount;

  public interface MaskIconCallback {
  }

  public MaskedEditText(Context context, AttributeSet attrs) {
    super(context, attrs);

    init(context, attrs);
  }

  /**
   * Collects each distinct non-digit character of maskedTemplate once and then appends the
   * separator, so the digit key listener also accepts the mask's fixed characters; returns empty
   * while maskedTemplate is unset.
   */
  private String getSymbolExceptions() {
    if (TextUtils.isEmpty(maskedTemplate)) return "";
    StringBuilder builder = new StringBuilder();
    char[] chars = maskedTemplate.toCharArray();
    for (char c : chars) {
      if (!Character.isDigit(c)) {
        String charStr = String.valueOf(c);
        if (builder.indexOf(charStr) == -1) {
          builder.append(c);
        }
      }
    }
    builder.append(separator);
    return builder.toString();
  }

  /**
   * Lays value's digits back into the mask, stopping at the first '*' slot with no digit left.
   * With mask "+7 (***) ***" and value "+7 (123", the digits 7,1,2,3 start with the mask's own 7,
   * which is stripped. The result is "+7 (123) ", with the fixed characters up to the next empty
   * slot included.
   */
  private String applyMask(String value) {
    // strip mask
    List<Integer> digits = extractDigits(value);
    // The strip is tried only when there are at least as many digits as the mask holds literally,
    // so the comparison below stays within the list.
    if (digits.size()>=digitCount) {
      List<Integer> maskDigits = extractDigits(mask);
      boolean needStrip = true;
      for (int i = 0; i < maskDigits.size(); i++) {
        if (maskDigits.get(i)!=digits.get(i)) {
          needStrip = false;
          break;
        }
      }
      if (needStrip) {
        digits = digits.subList(maskDigits.size(), digits.size());
      }
    }

    StringBuilder result = new StringBuilder();
    LinkedList<Integer> buffer = new LinkedList<>(digits);
    for (int maskPosition = 0; maskPosition < mask.length(); maskPosition++) {
      if (mask.charAt(maskPosition) == '*') {
        if (buffer.size() > 0) {
          result.append(buffer.pop());
        }
        else {
          return result.toString();
        }
      }
      else {
        result.append(mask.charAt(maskPosition));
      }
    }
    return result.toString();
  }

  /**
   * Replaces each [n] token in template with the nth character of digitsStr, counting from 1, and
   * copies text outside tokens as it is; digits "9161234567" with template "8[1][2][3]" give
   * "8916".
   */
  private String formatTemplate(String digitsStr, String template) {
    String result = digitsStr;
    Matcher m = Pattern.compile("(\\[[\\d]+\\])").matcher(template);
    StringBuffer sb = new StringBuffer();
    while (m.find()) {
      m.appendReplacement(sb, pickCharAt(digitsStr, m.group()));
    }
    m.appendTail(sb);
    result = sb.toString();
    return result;
  }

  private List<Integer> extractDigits(String value) {
    List<Integer> digits = new ArrayList<>();
    Matcher matcher = Pattern.compile("\\d").matcher(value);
    while (matcher.find()) {
      digits.add(Integer.parseInt(matcher.group()));
    }
    return digits;
  }

  private String pickCharAt(String digitsStr, String maskValue) {
    int position = Integer.valueOf(maskValue.replace("[", "").replace("]", ""));
    char[] digitsChars = digitsStr.toCharArray();
    // n of 0 or larger than the digit count gives an empty string.
    if (position < 1 || position > digitsChars.length) return "";
    return String.valueOf(digitsChars[position - 1]);
  }

  private class MaskTextWatcher implements TextWatcher {

    /**
     * Set before afterTextChanged rewrites the text, so the watcher call caused by that rewrite is
     * skipped and clears the flag again.
     */
    private boolean ignoreChange = false;
    private boolean deleting;
    private boolean pasting;
    private boolean typingChar;

    @Override
    public void onTextChanged(final CharSequence sequence, final int i, final int i1, final int i2) {
    }

    @Override
    public void beforeTextChanged(final CharSequence sequence, final int i, final int count, final int after) {
      // Classifies the coming edit: one character removed is a delete, two or more inserted is a
      // paste, and one inserted over nothing is a typed character. This is skipped during the
      // watcher's own rewrite, so the flags survive it.
      if (!ignoreChange) {
        deleting = count == 1 && after == 0;
        pasting = after >= 2;
        typingChar = count == 0 && after == 1;
      }
    }

    @Override
    public void afterTextChanged(final Editable editable) {
      if (ignoreChange) {
        ignoreChange = false;
        return;
      }
      ignoreChange = true;

      String rawText = editable.toString();
      String formatted = applyMask(editable.toString());

      // When a deletion leaves the masked text ending in a fixed character, the raw text minus its
      // last character is masked instead. If masking put a deleted fixed character back, the
      // trailing fixed characters are dropped first.
      if (deleting && formatted.length() != 0 && !Character.isDigit(formatted.charAt(formatted.length() - 1))
          && rawText.length() > firstDigitPosition) {
        String trimmed = rawText;
        // Example with mask "+7 (***) ***": backspacing the trailing space of "+7 (123) " leaves
        // "+7 (123)", which masks back to the longer "+7 (123) ". The ")" is trimmed, then one
        // more character is removed, giving "+7 (12", so the digit before the fixed characters is
        // deleted too.
        if (formatted.length() > rawText.length()) {
          while (trimmed.length() > firstDigitPosition + 1 && !Character.isDigit(trimmed.charAt(trimmed.length() - 1))) {
            trimmed = trimmed.substring(0, trimmed.length() - 1);
          }
        }
        formatted = applyMask(trimmed.substring(0, trimmed.length() - 1));
      }
      // A paste drops the first prefix-length characters of the raw text and re-masks the rest,
      // but only when all of its digits fit in the slots.
      if (pasting && rawText.length() > firstDigitPosition) {
        String substring = rawText.substring(firstDigitPosition);
        if (hasAllDigits(substring)) {
          formatted = applyMask(rawText.substring(firstDigitPosition));
        }
      }

      // Replaces the whole text; because ignoreChange is set, the nested watcher call does
      // nothing.
      editable.replace(0, editable.length(), formatted);

      // True when the selection ends before the end of the text, so only typing inside existing
      // text moves the cursor on.
      final boolean selectionAtTheEnd = getSelectionEnd() < getText().length();

      if (typingChar && selectionAtTheEnd) {
        advanceCursor();
      }
    }

    private void advanceCursor() {
      // Only a collapsed cursor moves: one step when a digit sits at it, and two when a fixed
      // character does, so it steps past that character.
      if (getSelectionStart() == getSelectionEnd()) {
        int index = getSelectionStart();
        if (Character.isDigit(getText().toString().charAt(index))) {
          setSelection(getSelectionStart() + 1);
        }
        else {
          setSelection(getSelectionStart() + 2);
        }
      }
    }
  }

  private void init(Context context, AttributeSet attrs) {
    initialize(context, "", "", attrs, null, null);
  }

  /**
   * mask and placeholder arrive empty from init, so readAttributes takes both from the XML
   * attributes.
   */
  private void initialize(Context context, String mask, String placeholder, AttributeSet attrs, Drawable drawable, MaskIconCallback callback) {
    this.context = context;
    this.mask = mask;
    this.placeholder = placeholder;
    this.iconDrawable = drawable;

    readAttributes(context, attrs);
    setupIconDrawable();

    setLongClickable(false);
    setSingleLine(true);

    setFocusable(true);

    // Registered through super, because this class's own setOnFocusChangeListener and
    // setOnTouchListener do not register listeners.
    super.setOnFocusChangeListener(this);
    super.setOnTouchListener(this);
  }

  private void readAttributes(Context context, AttributeSet attrs) {
    TypedArray a = context.getTheme().obtainStyledAttributes(attrs, Styleables.MaskedEditText, 0, 0);
    if (TextUtils.isEmpty(mask) && TextUtils.isEmpty(placeholder)) {
      placeholder = a.getString(Styleables.MaskedEditText_placeholder);
      mask = a.getString(Styleables.MaskedEditText_mask);

      final Drawable maskIconDrawable = a.getDrawable(Styleables.MaskedEditText_maskIcon);
      if (maskIconDrawable != null) {
        Drawable mDrawable = androidx.core.graphics.drawable.DrawableCompat.wrap(maskIconDrawable);
        androidx.core.graphics.drawable.DrawableCompat.setTint(mDrawable, a.getColor(Styleables.MaskedEditText_maskIconColor, getCurrentHintTextColor()));
        iconDrawable = mDrawable;
      }
    }


    // Without both a mask and a placeholder, only an error is logged; no positions, counts, prefix
    // or watcher are set up.
    if (TextUtils.isEmpty(mask) || TextUtils.isEmpty(placeholder)) {
      logging.Logger.error(null, null, ()->getNotInitialisedMessage());
    }
    else {
      Pattern pat = Pattern.compile("\\d");
      Matcher m = pat.matcher(mask);
      digitCount = 0;
      while (m.find()) {
        digitCount++;
      }

      pat = Pattern.compile("\\*");
      m = pat.matcher(mask);
      starCount = 0;
      while (m.find()) {
        starCount++;
      }

      maskLength = digitCount + starCount;

      digitSeparator = a.getString(Styleables.MaskedEditText_digitSeparator);
      if (digitSeparator == null) {
        digitSeparator = " ";
      }

      separator = a.getString(Styleables.MaskedEditText_separator);
      if (separator == null) {
        separator = " ";
      }

      format = a.getString(Styleables.MaskedEditText_format);
      if (format == null) {
        format = "";
      }

      collectPositions(mask, placeholder);

      // The placeholders become the separator, and the text starts as the part before the first
      // slot, for example "+7 (".
      maskedTemplate = mask.replace(placeholder, separator);
      setText(maskedTemplate.substring(0, firstDigitPosition), BufferType.NORMAL);

      addTextChangedListener(new MaskTextWatcher());
    }

    // -1 when the attribute is absent, which setInputType turns into no-suggestions plus the
    // password variation.
    final int inputType = a.getInteger(Styleables.MaskedEditText_android_inputType, -1);
    a.recycle();
    setInputType(inputType);
  }

  private void collectPositions(String mask, String placeholder) {
    char[] maskChars = mask.toCharArray();
    // Only the placeholder's first character counts, and the mask must contain it at least once
    // for get(0) below to succeed.
    char symbol = placeholder.charAt(0);
    for (int i = 0; i < mask.length(); i++) {
      if (maskChars[i] == symbol) {
        digitPositions.add(i);
      }
    }
    firstDigitPosition = (Integer) digitPositions.get(0);
    lastDigitPosition = (Integer) digitPositions.get(digitPositions.size() - 1);
  }

  private void setupIconDrawable() {
    if (iconDrawable != null) {
      // The bounds are square, using the intrinsic height for both sides, and the icon takes the
      // end slot while the other compound drawables are kept.
      iconDrawable.setBounds(0, 0, iconDrawable.getIntrinsicHeight(), iconDrawable.getIntrinsicHeight());
      Drawable[] drawables = getCompoundDrawables();
      setCompoundDrawables(drawables[0], drawables[1], iconDrawable, drawables[3]);
    }
  }

  private boolean hasAllDigits(String substring) {
    // True when masking keeps as many digits as the input had, so none overflowed the slots.
    String digitsStr = applyMask(substring);
    List<Integer> mask = extractDigits(digitsStr);
    List<Integer> digits = extractDigits(substring);
    return mask.size() == digits.size();
  }

  private static String getNotInitialisedMessage() {
    return "Mask not correct initialised ";
  }

  /**
   * Reads the character at each slot index that lies inside the text. For "+7 (123) 45" with slots
   * 4 to 6 and 9 to 11, index 11 is past the end and the result is "12345"; a format of
   * "[1][2]-[3]" then gives "12-3".
   */
  public String getUnmaskedText() {
    CharSequence text = super.getText();
    if (mask == null || mask.isEmpty()) return text.toString().trim();

    final Editable textBuilder = new SpannableStringBuilder();
    for (final Integer digitPosition : this.digitPositions) {
      if (text != null && text.length() > digitPosition) {
        final char charAt = text.charAt(digitPosition);
        textBuilder.append(charAt);
      }
    }

    if (format == null || format.isEmpty()) return textBuilder.toString().trim();

    return formatTemplate(textBuilder.toString(), format);
  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    // Calls the listener stored by setOnFocusChangeListener first, then puts the cursor at the
    // first slot.
    if (focusListener != null) {
      focusListener.onFocusChange(v, hasFocus);
    }
    if (hasFocus) {
      setSelection(firstDigitPosition);
      requestFocus();
    }
  }

  @Override
  protected void onSelectionChanged(int selStart, int selEnd) {
    super.onSelectionChanged(selStart, selEnd);
    // Field initialisers run only after the superclass constructor, so this can be null if the
    // callback fires during that constructor.
    if (firstDigitPosition == null) return;
    // Moves either end of a selection that falls in the fixed prefix up to the first slot.
    if (selStart < firstDigitPosition || selEnd < firstDigitPosition) {
      setSelection(Math.max(firstDigitPosition, selStart), Math.max(firstDigitPosition, selEnd));
    }
  }

  @Override
  public boolean onTouch(View v, final MotionEvent event) {
    int eventX = (int) event.getX();
    // A touch whose x lies within the icon's intrinsic width of the right padding edge is
    // consumed; other touches return false so normal editing handles them.
    if (iconDrawable != null && iconDrawable.isVisible() && eventX > (getWidth() - getPaddingRight() - iconDrawable.getIntrinsicWidth())) {
      if (event.getAction() == MotionEvent.ACTION_UP) {
        // no icon callback is ever kept, so a tap on the icon is only consumed here
        return true;
      }
      return true;
    }
    return false;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  @Override
  public void setInputType(int type) {
    if (type == -1) {
      type = InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS | InputType.TYPE_TEXT_VARIATION_PASSWORD;
    }
    // Only these exact values install the digit key listener and leave the input type itself
    // unchanged; combinations such as number plus signed go to super.
    if ((type == InputType.TYPE_CLASS_NUMBER) || (type == InputType.TYPE_NUMBER_FLAG_SIGNED) || (type == InputType.TYPE_NUMBER_FLAG_DECIMAL) || (type == InputType.TYPE_CLASS_PHONE)) {
      setKeyListener(DigitsKeyListener.getInstance("0123456789" + "." + "," + getSymbolExceptions()));
    }
    else {
      super.setInputType(type);
    }
  }

  /**
   * Only stores the string; the positions, counts and prefix set up by readAttributes are not
   * rebuilt.
   */
  public void setMask(String mask) {
    this.mask = mask;
  }

  public void setMaskIconCallback(MaskIconCallback callback) {
  }

  /**
   * If the watcher is attached, it runs again on the masked text as the text is set.
   */
  public void setMaskedText(String text) {
    if (text != null) {
      setText(applyMask(text));
    }
  }

  /**
   * Stores the listener for onFocusChange to call instead of registering it.
   */
  @Override
  public void setOnFocusChangeListener(OnFocusChangeListener l) {
    focusListener = l;
  }

  /**
   * Discards outside listeners, so this view stays its own touch handler.
   */
  @Override
  public void setOnTouchListener(View.OnTouchListener l) {
  }

  public void setRequired(boolean required) {
    this.required = required;
  }
}
