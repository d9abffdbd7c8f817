/*
 * Maps an animation fraction onto a table of evenly spaced samples: inputs at or past either end
 * return exactly 0 or 1, and others pick a segment for Utils.scaleOffset.
 */
package app.anim;

import android.view.animation.Interpolator;
import app.util.Utils;

public abstract class LookupTableInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupTableInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / ((float) (values.length - 1));
    }

    @Override
    public final float getInterpolation(float input) {
        if (input >= 1.0f) {
            return 1.0f;
        }
        if (input <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        int length = values.length - 2;
        // With 5 samples (step 0.25) and input 0.6, min is 2, and the clamp to length - 2 keeps
        // min + 1 a valid index; the fraction passed on is (0.6 - 0.5) / 0.25 = 0.4.
        int min = Math.min((int) (((float) (values.length - 1)) * input), length);
        float step = this.step;
        float startValue = this.values[min];
        return Utils.scaleOffset(values[min + 1], startValue, (input - (((float) min) * step)) / step, startValue);
    }
}
