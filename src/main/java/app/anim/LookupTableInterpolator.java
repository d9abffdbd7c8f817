package app.anim;

import android.view.animation.Interpolator;
import app.util.Utils;

public abstract class LookupTableInterpolator implements Interpolator {
    public final float[] values;
    public final float step;

    public LookupTableInterpolator(float[] fArr) {
        this.values = fArr;
        // This is the spacing between samples over 0..1. At least two values are needed, or step
        // is not finite.
        this.step = 1.0f / ((float) (fArr.length - 1));
    }

    @Override
    public final float getInterpolation(float f2) {
        if (f2 >= 1.0f) {
            return 1.0f;
        }
        if (f2 <= 0.0f) {
            return 0.0f;
        }
        float[] fArr = this.values;
        int length = fArr.length - 2;
        // Clamping keeps min+1 in range. For example, 5 values and f=0.6 give index 2 and local
        // fraction (0.6-0.5)/0.25=0.4.
        int min = Math.min((int) (((float) (fArr.length - 1)) * f2), length);
        float f3 = this.step;
        float f4 = this.values[min];
        return Utils.scaleOffset(fArr[min + 1], f4, (f2 - (((float) min) * f3)) / f3, f4);
    }
}
