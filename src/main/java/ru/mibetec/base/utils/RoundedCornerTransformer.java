/*
 * A Picasso transformation that redraws a bitmap with some or all of its corners rounded by a
 * fixed radius, chosen by a corner type. transform() paints the source through a shader onto a new
 * transparent bitmap of the same size. It combines rounded rectangles, which make the curved
 * corners, with plain rectangles, which square off every other corner, and then recycles the
 * source. key() encodes the same parameters, so instances configured differently get different
 * cache keys.
 */
package ru.mibetec.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public final class RoundedCornerTransformer implements Transformation {
    /**
     * Corner radius in pixels, used as both the x and y radius of each rounded corner.
     */
    public final int radius;
    /**
     * Twice the radius, the side of the square that one full corner curve needs.
     */
    public final int diameter;
    /**
     * Must not be null, because key() and the switch in transform() both dereference it.
     */
    public final RoundedCornersTransformation.CornerType cornerType;

    public RoundedCornerTransformer(int radius,
                                    RoundedCornersTransformation.CornerType cornerType) {
        this.radius = radius;
        this.diameter = 2 * radius;
        this.cornerType = cornerType;
    }

    @Override
    public String key() {
        // Picasso caches transformed results under this key, so every parameter that changes the
        // output must appear in it. The margin part is always 0.
        return "RoundedTransformation(radius=" + radius + ", margin=" + 0 + ", diameter=" + diameter
                + ", cornerType=" + cornerType.name() + ")";
    }

    @Override
    public Bitmap transform(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();

        // ARGB_8888 keeps an alpha channel, so pixels outside the drawn shapes stay transparent
        // and the cut corners show through.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        // With a BitmapShader, every shape drawn with this paint is filled with the source pixels
        // at the same coordinates. The separate pieces below therefore join back into the original
        // image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        // The inset is zero, so the shapes span the whole bitmap from (0,0) to (width,height).
        float rectLeft = 0;
        float rectRight = width - rectLeft;
        float rectBottom = height - rectLeft;
        float r = radius;
        float d = diameter;
        // Each case rounds its chosen corners with rounded rectangles of side d that touch those
        // corners. Plain rectangles then cover every other corner and fill in square where they
        // overlap a curve. For example, with width 100, height 60 and radius 10 (d 20), TOP_LEFT
        // draws three shapes. The rounded rect (0,0,20,20) curves the top-left corner,
        // (0,10,10,60) fills the strip below the curve, and (10,0,100,60) fills the rest with
        // square corners.
        switch (cornerType) {
            case ALL:
                canvas.drawRoundRect(new RectF(rectLeft , rectLeft, rectRight, rectBottom), r, r, paint);
                break;
            case TOP_LEFT:
                canvas.drawRoundRect(new RectF(rectLeft, rectLeft, d, d), r, r, paint);
                canvas.drawRect(new RectF(rectLeft, r, r, rectBottom), paint);
                canvas.drawRect(new RectF(r, rectLeft, rectRight, rectBottom), paint);
                break;
            case TOP_RIGHT:
                canvas.drawRoundRect(new RectF(rectRight - d, rectLeft, rectRight, d), r, r, paint);
                canvas.drawRect(new RectF(rectLeft, rectLeft, rectRight - r, rectBottom), paint);
                canvas.drawRect(new RectF(rectRight - r, r, rectRight, rectBottom), paint);
                break;
            case BOTTOM_LEFT:
                canvas.drawRoundRect(new RectF(rectLeft, rectBottom - d, d, rectBottom), r, r, paint);
                canvas.drawRect(new RectF(rectLeft, rectLeft, d, rectBottom - r), paint);
                canvas.drawRect(new RectF(r, rectLeft, rectRight, rectBottom), paint);
                break;
            case BOTTOM_RIGHT:
                canvas.drawRoundRect(new RectF(rectRight - d, rectBottom - d, rectRight, rectBottom), r, r, paint);
                canvas.drawRect(new RectF(rectLeft, rectLeft, rectRight - r, rectBottom), paint);
                canvas.drawRect(new RectF(rectRight - r, rectLeft, rectRight, rectBottom - r), paint);
                break;
            case TOP:
                canvas.drawRoundRect(new RectF(rectLeft, rectLeft, rectRight, d), r, r, paint);
                canvas.drawRect(new RectF(rectLeft, r, rectRight, rectBottom), paint);
                break;
            case BOTTOM:
                canvas.drawRoundRect(new RectF(rectLeft, rectBottom - d, rectRight, rectBottom), r, r, paint);
                canvas.drawRect(new RectF(rectLeft, rectLeft, rectRight, rectBottom - r), paint);
                break;
            case LEFT:
                canvas.drawRoundRect(new RectF(rectLeft, rectLeft, d, rectBottom), r, r, paint);
                canvas.drawRect(new RectF(r, rectLeft, rectRight, rectBottom), paint);
                break;
            case RIGHT:
                canvas.drawRoundRect(new RectF(rectRight - d, rectLeft, rectRight, rectBottom), r, r, paint);
                canvas.drawRect(new RectF(rectLeft, rectLeft, rectRight - r, rectBottom), paint);
                break;
            // The OTHER_ cases round every corner except the named one. Here a bottom strip and a
            // right strip, each d wide, round three corners, and the rect (0,0,w-r,h-r) keeps
            // top-left square.
            case OTHER_TOP_LEFT:
                canvas.drawRoundRect(new RectF(rectLeft, rectBottom - d, rectRight, rectBottom), r, r, paint);
                canvas.drawRoundRect(new RectF(rectRight - d, rectLeft, rectRight, rectBottom), r, r, paint);
                canvas.drawRect(new RectF(rectLeft, rectLeft, rectRight - r, rectBottom - r), paint);
                break;
            case OTHER_TOP_RIGHT:
                canvas.drawRoundRect(new RectF(rectLeft, rectLeft, d, rectBottom), r, r, paint);
                canvas.drawRoundRect(new RectF(rectLeft, rectBottom - d, rectRight, rectBottom), r, r, paint);
                canvas.drawRect(new RectF(r, rectLeft, rectRight, rectBottom - r), paint);
                break;
            case OTHER_BOTTOM_LEFT:
                canvas.drawRoundRect(new RectF(rectLeft, rectLeft, rectRight, d), r, r, paint);
                canvas.drawRoundRect(new RectF(rectRight - d, rectLeft, rectRight, rectBottom), r, r, paint);
                canvas.drawRect(new RectF(rectLeft, r, rectRight - r, rectBottom), paint);
                break;
            case OTHER_BOTTOM_RIGHT:
                canvas.drawRoundRect(new RectF(rectLeft, rectLeft, rectRight, d), r, r, paint);
                canvas.drawRoundRect(new RectF(rectLeft, rectLeft, d, rectBottom), r, r, paint);
                canvas.drawRect(new RectF(r, r, rectRight, rectBottom), paint);
                break;
            // The diagonal cases round two opposite corners, and the two overlapping rectangles
            // fill everything except those two corner squares.
            case DIAGONAL_FROM_TOP_LEFT:
                canvas.drawRoundRect(new RectF(rectLeft, rectLeft, d, d), r, r, paint);
                canvas.drawRoundRect(new RectF(rectRight - d, rectBottom - d, rectRight, rectBottom), r, r, paint);
                canvas.drawRect(new RectF(rectLeft, r, rectRight - r, rectBottom), paint);
                canvas.drawRect(new RectF(r, rectLeft, rectRight, rectBottom - r), paint);
                break;
            case DIAGONAL_FROM_TOP_RIGHT:
                canvas.drawRoundRect(new RectF(rectRight - d, rectLeft, rectRight, d), r, r, paint);
                canvas.drawRoundRect(new RectF(rectLeft, rectBottom - d, d, rectBottom), r, r, paint);
                canvas.drawRect(new RectF(rectLeft, rectLeft, rectRight - r, rectBottom - r), paint);
                canvas.drawRect(new RectF(r, r, rectRight, rectBottom), paint);
                break;
            // Any other corner type falls back to rounding all four corners, the same as ALL.
            default:
                canvas.drawRoundRect(new RectF(rectLeft, rectLeft, rectRight, rectBottom), r, r, paint);
                break;
        }

        // The result is a new bitmap, so Picasso's Transformation contract requires recycling the
        // input here. The source must not be used after this call.
        source.recycle();
        return bitmap;
    }
}
