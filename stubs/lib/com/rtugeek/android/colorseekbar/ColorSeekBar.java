// Stand-in for ColorSeekBar 1.x (com.github.rtugeek:colorseekbar:1.7.7), not served here: a hue bar with an optional alpha bar that reports the picked colour.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws a horizontal hue gradient (red through the spectrum back to red) and, when shown, an alpha
 * bar under it. Positions run from 0 to the max position; alpha position 0 is opaque. A touch or a
 * position setter reports the colour at the positions to the listener. Sizes are in dp.
 */
public class ColorSeekBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private int maxPosition = 100;
    private int colorBarPosition;
    private int alphaBarPosition;
    private boolean showAlphaBar;
    private float barHeight;
    private float thumbHeight;
    private float barMargin;
    private OnColorChangeListener listener;

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        thumbHeight = 20 * density;
        barMargin = 5 * density;
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        invalidate();
    }

    public void setColorBarPosition(int position) {
        colorBarPosition = Math.max(0, Math.min(maxPosition, position));
        changed();
    }

    public void setAlphaBarPosition(int position) {
        alphaBarPosition = Math.max(0, Math.min(maxPosition, position));
        changed();
    }

    public void setShowAlphaBar(boolean show) {
        showAlphaBar = show;
        requestLayout();
        invalidate();
    }

    public void setBarHeight(float dp) {
        barHeight = dp * density;
        invalidate();
    }

    public void setThumbHeight(float dp) {
        thumbHeight = dp * density;
        requestLayout();
        invalidate();
    }

    public void setBarMargin(float dp) {
        barMargin = dp * density;
        requestLayout();
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /**
     * The colour at the two positions: the hue along the bar, its alpha from the alpha bar.
     */
    private int color() {
        int alpha = 255 - 255 * alphaBarPosition / maxPosition;
        return Color.HSVToColor(alpha, new float[] {360f * colorBarPosition / maxPosition, 1f, 1f});
    }

    private void changed() {
        invalidate();
        if (listener != null) {
            listener.onColorChangeListener(colorBarPosition, alphaBarPosition, color());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = getPaddingTop() + thumbHeight + getPaddingBottom()
                + (showAlphaBar ? barMargin + thumbHeight : 0);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft() + thumbHeight / 2;
        float right = getWidth() - getPaddingRight() - thumbHeight / 2;
        if (right <= left) {
            return;
        }
        int[] hues = new int[7];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[] {60f * i, 1f, 1f});
        }
        float y = getPaddingTop() + thumbHeight / 2;
        drawBar(canvas, left, right, y, new LinearGradient(left, 0, right, 0, hues, null, Shader.TileMode.CLAMP), colorBarPosition);
        if (showAlphaBar) {
            int opaque = color() | 0xff000000;
            drawBar(canvas, left, right, y + thumbHeight + barMargin, new LinearGradient(left, 0, right, 0,
                    opaque, opaque & 0x00ffffff, Shader.TileMode.CLAMP), alphaBarPosition);
        }
    }

    private void drawBar(Canvas canvas, float left, float right, float y, Shader shader, int position) {
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(shader);
        canvas.drawRect(left, y - barHeight / 2, right, y + barHeight / 2, paint);
        paint.setShader(null);
        paint.setColor(color());
        float x = left + (right - left) * position / maxPosition;
        canvas.drawCircle(x, y, thumbHeight / 2, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(x, y, thumbHeight / 2, paint);
    }

    /**
     * A touch on the hue bar, or below it on the shown alpha bar, moves that bar's thumb there.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        }
        float left = getPaddingLeft() + thumbHeight / 2;
        float width = getWidth() - getPaddingRight() - thumbHeight / 2 - left;
        int position = width <= 0 ? 0 : Math.round((event.getX() - left) / width * maxPosition);
        if (showAlphaBar && event.getY() > getPaddingTop() + thumbHeight + barMargin / 2) {
            setAlphaBarPosition(position);
        } else {
            setColorBarPosition(position);
        }
        return true;
    }
}
