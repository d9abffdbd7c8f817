/*
 * Converts and combines Android ARGB color ints: XYZ to sRGB, alpha replacement, linear ARGB
 * blending, relative luminance and alpha compositing. alphaCompositeColors works out the output
 * alpha and calls compositeChannel once per color channel, and colorToLuminance keeps its XYZ
 * scratch array per thread in xyzCache.
 */
package app.color2;

import android.graphics.Color;

public abstract class ColorUtils {

    /**
     * Input is CIE XYZ on a 0–100 scale; the matrix gives linear sRGB, the sRGB curve (linear up
     * to 0.0031308, else power 1/2.4) encodes it, and each channel is rounded and clamped to
     * 0–255. Example: x=y=z=0 gives 0 in every channel, so opaque black.
     */
    public static int xyzToRgb(double x, double y, double z) {
        double linearRed = (-0.4986 * z + (-1.5372 * y + 3.2406 * x)) / 100.0;
        double linearGreen = (0.0415 * z + (1.8758 * y + -0.9689 * x)) / 100.0;
        double linearBlue = (1.057 * z + (-0.204 * y + 0.0557 * x)) / 100.0;
        double gammaRed = linearRed > 0.0031308 ? Math.pow(linearRed, 0.4166666666666667) * 1.055 - 0.055 : linearRed * 12.92;
        double gammaGreen = linearGreen > 0.0031308 ? Math.pow(linearGreen, 0.4166666666666667) * 1.055 - 0.055 : linearGreen * 12.92;
        double gammaBlue = linearBlue > 0.0031308 ? Math.pow(linearBlue, 0.4166666666666667) * 1.055 - 0.055 : linearBlue * 12.92;
        int red = (int) Math.round(gammaRed * 255.0);
        int clampedRed = red < 0 ? 0 : Math.min(red, 255);
        int green = (int) Math.round(gammaGreen * 255.0);
        int clampedGreen = green < 0 ? 0 : Math.min(green, 255);
        int blue = (int) Math.round(gammaBlue * 255.0);
        return Color.rgb(clampedRed, clampedGreen, blue >= 0 ? Math.min(blue, 255) : 0);
    }

    /**
     * Keeps the low 24 RGB bits and puts alpha in the top byte, e.g. 0xFF112233 with alpha 0x80
     * gives 0x80112233.
     */
    public static int setAlphaComponent(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be between 0 and 255.");
        }
        return color & 0xffffff | alpha << 24;
    }

    /**
     * Ratio 0 gives color1 and ratio 1 gives color2; each channel is cast, so truncated, e.g. red
     * 0 and 255 at ratio 0.5 gives 127.
     */
    public static int blendArgb(float ratio, int color1, int color2) {
        float inverseRatio = 1.0F - ratio;
        float alpha = Color.alpha(color2) * ratio + Color.alpha(color1) * inverseRatio;
        float red = Color.red(color2) * ratio + Color.red(color1) * inverseRatio;
        float green = Color.green(color2) * ratio + Color.green(color1) * inverseRatio;
        float blue = Color.blue(color2) * ratio + Color.blue(color1) * inverseRatio;
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }

    /**
     * Linearizes each sRGB channel, fills this thread's XYZ buffer and returns Y scaled to 0–1;
     * white gives 1.0 and black 0.0.
     */
    public static double colorToLuminance(int color) {
        ThreadLocal cache = xyzCache;
        double[] outXyz = (double[]) cache.get();
        if (outXyz == null) {
            outXyz = new double[3];
            cache.set(outXyz);
        }

        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // Can only fail when some other array was stored through the public xyzCache.
        if (outXyz.length != 3) {
            throw new IllegalArgumentException("outXyz must have a length of 3.");
        }

        double sr = red / 255.0;
        if (sr < 0.04045) {
            sr /= 12.92;
        } else {
            sr = Math.pow((sr + 0.055) / 1.055, 2.4);
        }

        double sg = green / 255.0;
        if (sg < 0.04045) {
            sg /= 12.92;
        } else {
            sg = Math.pow((sg + 0.055) / 1.055, 2.4);
        }

        double sb = blue / 255.0;
        if (sb < 0.04045) {
            sb /= 12.92;
        } else {
            sb = Math.pow((sb + 0.055) / 1.055, 2.4);
        }

        outXyz[0] = (0.1805 * sb + (0.3576 * sg + 0.4124 * sr)) * 100.0;
        double y = outXyz[1] = (0.0722 * sb + (0.7152 * sg + 0.2126 * sr)) * 100.0;
        outXyz[2] = (sb * 0.9505 + (sg * 0.1192 + sr * 0.0193)) * 100.0;
        return y / 100.0;
    }

    public static int alphaCompositeColors(int foreground, int background) {
        int backgroundAlpha = Color.alpha(background);
        int foregroundAlpha = Color.alpha(foreground);
        // Output alpha combines both coverages with integer division; an opaque background (255)
        // gives 255 whatever the foreground alpha.
        int alpha = 255 - (255 - foregroundAlpha) * (255 - backgroundAlpha) / 255;
        return Color.argb(alpha,
                compositeChannel(Color.red(foreground), foregroundAlpha, Color.red(background), backgroundAlpha, alpha),
                compositeChannel(Color.green(foreground), foregroundAlpha, Color.green(background), backgroundAlpha, alpha),
                compositeChannel(Color.blue(foreground), foregroundAlpha, Color.blue(background), backgroundAlpha, alpha));
    }

    /**
     * Alpha 0 returns 0, so the division by alpha*255 never sees zero; a fully opaque foreground
     * gives back its own channel value.
     */
    public static int compositeChannel(int foregroundChannel, int foregroundAlpha, int backgroundChannel, int backgroundAlpha, int alpha) {
        return alpha == 0 ? 0 : (foregroundChannel * 255 * foregroundAlpha + backgroundChannel * backgroundAlpha * (255 - foregroundAlpha)) / (alpha * 255);
    }

    /**
     * Per-thread scratch array for colorToLuminance, created on first use in each thread.
     */
    public static final ThreadLocal xyzCache = new ThreadLocal<>();
}
