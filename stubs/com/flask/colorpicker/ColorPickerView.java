package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the flask colour picker's wheel. The "flower" is rings of dots around a centre
 * dot: the angle gives the hue, the distance from the centre the saturation, and a brightness set
 * from outside applies to all of them. The user picks a dot by touching it; until then the centre
 * dot (white at full brightness) is selected. Colours are opaque.
 */
public class ColorPickerView extends View {
    /** The wheel's layout; only the flower of dots exists here. */
    public enum WHEEL_TYPE {
        FLOWER
    }

    private final int rings;
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] hsv = new float[3];
    private int selectedRing;
    private int selectedIndex;
    private float brightness = 1f;

    /** density is the number of rings, the centre dot counting as one. */
    public ColorPickerView(Context context, WHEEL_TYPE wheelType, int density) {
        super(context);
        rings = Math.max(2, density);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    /** Brightness from 0 (black) to 1, for every dot. */
    public void setBrightness(float brightness) {
        this.brightness = Math.max(0f, Math.min(1f, brightness));
        invalidate();
    }

    public int getSelectedColor() {
        return colorAt(selectedRing, selectedIndex);
    }

    private static int dotsInRing(int ring) {
        return ring == 0 ? 1 : Math.round((float) (2 * Math.PI * ring));
    }

    private int colorAt(int ring, int index) {
        hsv[0] = 360f * index / dotsInRing(ring);
        hsv[1] = (float) ring / (rings - 1);
        hsv[2] = brightness;
        return Color.HSVToColor(hsv);
    }

    /** Distance between rings, in pixels; the outer ring's dots stay inside the view. */
    private float ringSpacing() {
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        return radius / (rings - 0.5f);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            size = Math.min(size, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float spacing = ringSpacing();
        if (spacing <= 0f) return;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float dotRadius = spacing * 0.42f;
        for (int ring = 0; ring < rings; ring++) {
            int count = dotsInRing(ring);
            for (int i = 0; i < count; i++) {
                double angle = 2 * Math.PI * i / count;
                float x = cx + (float) (Math.cos(angle) * ring * spacing);
                float y = cy + (float) (Math.sin(angle) * ring * spacing);
                dotPaint.setColor(colorAt(ring, i));
                boolean selected = ring == selectedRing && i == selectedIndex;
                canvas.drawCircle(x, y, selected ? spacing * 0.5f : dotRadius, dotPaint);
                if (selected) {
                    markPaint.setColor(brightness > 0.5f ? Color.BLACK : Color.WHITE);
                    canvas.drawCircle(x, y, spacing * 0.5f, markPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE
                && action != MotionEvent.ACTION_UP) {
            return super.onTouchEvent(event);
        }
        float spacing = ringSpacing();
        if (spacing <= 0f) return false;
        float dx = event.getX() - getWidth() / 2f, dy = event.getY() - getHeight() / 2f;
        int ring = Math.min(rings - 1, Math.round((float) Math.hypot(dx, dy) / spacing));
        int count = dotsInRing(ring);
        double angle = Math.atan2(dy, dx);
        if (angle < 0) angle += 2 * Math.PI;
        selectedRing = ring;
        selectedIndex = (int) Math.round(angle / (2 * Math.PI) * count) % count;
        invalidate();
        if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        if (action == MotionEvent.ACTION_UP) performClick();
        return true;
    }
}
