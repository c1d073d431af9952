/*
 * Draws a rounded border ring filled with a horizontal linear gradient. Inside an offscreen layer
 * it paints the outer rounded rectangle, then clears the inner one, which is inset by the four
 * border widths. Widths, radius and colors are plain fields read only when the cache is rebuilt.
 * The paths and shader are cached per bounds size, so changing them takes effect only after the
 * size changes.
 */
package com.caldetec.chat.ui.view;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public class GradientBorderDrawable extends Drawable {
    /**
     * Starts with zero widths and radius and a two-stop gradient. The white color shows only if
     * gradientColors is null at rebuild time.
     */
    public GradientBorderDrawable() {
        leftWidth = 0;
        rightWidth = 0;
        topWidth = 0;
        bottomWidth = 0;
        radius = 0;
        paint.setColor(Color.WHITE);

        gradientColors = new int[]{
                Color.parseColor("#FC267C"),
                Color.parseColor("#FE6A59")
        };
    }

    public int leftWidth = 0;
    public int rightWidth = 0;
    public int topWidth = 0;
    public int bottomWidth = 0;
    public float radius = 0;

    public void setRadius(int radius) {
        this.radius = radius;
    }

    /**
     * When null, the ring is solid white; otherwise LinearGradient needs at least two colors,
     * spaced evenly because positions are null.
     */
    private int[] gradientColors; // 渐变颜色数组

    public void setGradientColors(int[] gradientColors) {
        this.gradientColors = gradientColors;
    }

    public void setBorderWidth(int borderWidth) {
        this.leftWidth = borderWidth;
        this.rightWidth = borderWidth;
        this.topWidth = borderWidth;
        this.bottomWidth = borderWidth;
    }

    public void setBorderWidths(int leftWidth, int rightWidth, int topWidth, int bottomWidth) {
        this.leftWidth = leftWidth;
        this.rightWidth = rightWidth;
        this.topWidth = topWidth;
        this.bottomWidth = bottomWidth;
    }

    Path outerPath = new Path();
    Path innerPath = new Path();
    private Shader shader;

    /**
     * Boxed so that null means nothing is cached yet; they are unboxed when compared with the int
     * size.
     */
    private Integer lastWidth, lastHeight;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rectF;

    @Override
    public void draw(Canvas canvas) {
        int width = getBounds().width();
        int height = getBounds().height();
        // Paths and shader are rebuilt only when the bounds size changes
        if (lastWidth == null || lastHeight == null || lastWidth != width || lastHeight != height) {
            outerPath.reset();
            innerPath.reset();
            outerPath.addRoundRect(0, 0, width, height, radius, radius, Path.Direction.CW);
            // The inset is per side. For example, 200x80 bounds with width 4 on every side give
            // (4,4) to (196,76), using the same corner radius as the outer path.
            innerPath.addRoundRect(leftWidth, topWidth, width - rightWidth, height - bottomWidth, radius, radius, Path.Direction.CW);
            if (gradientColors != null) {
                // Spans x from 0 to the full width, so the left edge gets the first color and the
                // right edge the last.
                shader = new LinearGradient(0, 0, width, 0, gradientColors, null, Shader.TileMode.REPEAT);
                paint.setShader(shader);
            }
            rectF = new RectF(0, 0, width, height);
            lastWidth = width;
            lastHeight = height;
        }
        // The offscreen layer makes CLEAR erase only the outer fill just drawn, not whatever is
        // already on the canvas below.
        int sc = canvas.saveLayer(rectF, null, Canvas.ALL_SAVE_FLAG);
        canvas.drawPath(outerPath, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        canvas.drawPath(innerPath, paint);
        // Reset so that the next draw's outer fill paints normally instead of clearing.
        paint.setXfermode(null);
        canvas.restoreToCount(sc);
    }

    /**
     * Alpha and color filter requests have no effect on drawing.
     */
    @Override
    public void setAlpha(int i) {

    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
