/*
 * Captures the layout values of a PrecomputedText.Params with value equality, so two parameter
 * sets can be compared or used as hash keys. equals and hashCode compare individual paint
 * attributes instead of the TextPaint objects.
 */
package text.bidi;

import android.graphics.Paint;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.Objects;

/**
 * Holds the text layout parameters taken from a {@link PrecomputedText.Params}.
 */
public final class TextLayoutParams {

    /**
     * equals, hashCode and toString read attributes from this paint on each call, not at
     * construction.
     */
    public final TextPaint paint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(PrecomputedText.Params params) {
        paint = params.getTextPaint();
        textDirection = params.getTextDirection();
        breakStrategy = params.getBreakStrategy();
        hyphenationFrequency = params.getHyphenationFrequency();
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams other = (TextLayoutParams) o;
        // The cheap int comparisons run first, so a mismatch returns before any paint attribute is
        // read.
        if ((breakStrategy != other.breakStrategy)
                || (hyphenationFrequency != other.hyphenationFrequency)) {
            return false;
        }
        Paint thisPaint = this.paint;
        Paint otherPaint = other.paint;
        // Typeface may be null on either side, hence the null-aware check; text direction is
        // compared by identity rather than equals.
        return (thisPaint.getTextSize() == otherPaint.getTextSize())
                && (thisPaint.getTextScaleX() == otherPaint.getTextScaleX())
                && (thisPaint.getTextSkewX() == otherPaint.getTextSkewX())
                && (thisPaint.getLetterSpacing() == otherPaint.getLetterSpacing())
                && (TextUtils.equals(thisPaint.getFontFeatureSettings(),
                otherPaint.getFontFeatureSettings()))
                && (thisPaint.getFlags() == otherPaint.getFlags())
                && (thisPaint.isElegantTextHeight() == otherPaint.isElegantTextHeight())
                && thisPaint.getTextLocales().equals(otherPaint.getTextLocales())
                && (thisPaint.getTypeface() == null ?
                otherPaint.getTypeface() == null :
                thisPaint.getTypeface().equals(otherPaint.getTypeface()))
                && (this.textDirection == other.textDirection);
    }

    @Override
    public final int hashCode() {
        // Hashes a subset of what equals compares, leaving out font feature settings, so objects
        // that are equal still get equal hashes.
        return Objects.hash(paint.getTextSize(), paint.getTextScaleX(),
                paint.getTextSkewX(), paint.getLetterSpacing(), paint.getFlags(),
                paint.getTextLocales(), paint.getTypeface(), paint.isElegantTextHeight(),
                textDirection, breakStrategy, hyphenationFrequency);
    }

    @Override
    public final String toString() {
        // toString also reports font variation settings, which neither equals nor hashCode
        // considers.
        String result = "{";
        result += "textSize=" + paint.getTextSize();
        result += ", textScaleX=" + paint.getTextScaleX();
        result += ", textSkewX=" + paint.getTextSkewX();
        result += ", letterSpacing=" + paint.getLetterSpacing();
        result += ", elegantTextHeight=" + paint.isElegantTextHeight();
        result += ", textLocale=" + paint.getTextLocales();
        result += ", typeface=" + paint.getTypeface();
        result += ", variationSettings=" + paint.getFontVariationSettings();
        result += ", textDir=" + textDirection;
        result += ", breakStrategy=" + breakStrategy;
        result += ", hyphenationFrequency=" + hyphenationFrequency;
        result += "}";
        return result;
    }
}
