/*
 * Draws the bar and line data sets onto a Canvas in onDraw. Each entry is mapped to pixels through
 * one Plot, and the kinds are painted in drawOrder's sequence. When data is null it still draws
 * empty axes, where MPAndroidChart shows its no-data text instead.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for MPAndroidChart's combined chart: bars and lines drawn plainly on one canvas, all
 * scaled against one y range that runs from min(0, lowest y) to the highest y. It has no touch
 * handling, so highlighting, pinch zoom and scaling never happen.
 */
public class CombinedChart extends View {
    /** The order in which the kinds of data are painted, later ones over earlier ones. */
    public enum DrawOrder {
        BAR, LINE
    }

    /** Width of a bar in x units. */
    private static final float BAR_WIDTH = 0.8f;
    /**
     * This gives five y labels at four equal steps; MPAndroidChart's axes default to six labels at
     * rounded intervals.
     */
    private static final int Y_LABEL_STEPS = 4;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.LINE};
    private CombinedData data;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        strokePaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10f,
                getResources().getDisplayMetrics()));
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null) drawOrder = order.clone();
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    /** There is no highlighting here, so there is nothing to switch. */
    public void setHighlightFullBarEnabled(boolean enabled) {
    }

    /** There is no zooming here, so there is nothing to switch. */
    public void setPinchZoom(boolean enabled) {
    }

    /** There is no scaling here, so there is nothing to switch. */
    public void setScaleEnabled(boolean enabled) {
    }

    public CombinedData getData() {
        return data;
    }

    public void setData(CombinedData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<BarDataSet> bars = new ArrayList<>();
        List<LineDataSet> lines = new ArrayList<>();
        if (data != null) {
            BarData barData = data.getBarData();
            if (barData != null) bars.addAll(barData.getDataSets());
            LineData lineData = data.getLineData();
            if (lineData != null) lines.addAll(lineData.getDataSets());
        }
        List<DataSet<?>> all = new ArrayList<>(bars);
        all.addAll(lines);

        // Ranges: x from the axis when set, else the data's x with half a step either side.
        float dataMinX = Float.POSITIVE_INFINITY, dataMaxX = Float.NEGATIVE_INFINITY;
        float minY = 0f, maxY = 0f;
        for (DataSet<?> set : all) {
            for (Entry e : set.getEntries()) {
                dataMinX = Math.min(dataMinX, e.getX());
                dataMaxX = Math.max(dataMaxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (dataMinX > dataMaxX) {
            dataMinX = 0f;
            dataMaxX = 1f;
        }
        float minX = Float.isNaN(xAxis.getAxisMinimum()) ? dataMinX - 0.5f : xAxis.getAxisMinimum();
        float maxX = Float.isNaN(xAxis.getAxisMaximum()) ? dataMaxX + 0.5f : xAxis.getAxisMaximum();
        if (maxX <= minX) maxX = minX + 1f;
        if (maxY <= minY) maxY = minY + 1f;

        // The plot area leaves room for the axis labels that are drawn.
        float textHeight = textPaint.descent() - textPaint.ascent();
        float gap = 4f * density;
        float left = getPaddingLeft() + gap;
        float right = getWidth() - getPaddingRight() - gap;
        float top = getPaddingTop() + gap + textHeight / 2f;
        float bottom = getHeight() - getPaddingBottom() - gap;
        if (axisLeft.isEnabled()) left += yLabelWidth(minY, maxY) + gap;
        if (axisRight.isEnabled()) right -= yLabelWidth(minY, maxY) + gap;
        if (xAxis.isEnabled()) bottom -= textHeight + gap;
        if (right <= left || bottom <= top) return;

        Plot plot = new Plot(left, top, right, bottom, minX, maxX, minY, maxY);
        drawYAxis(canvas, plot, axisLeft, true);
        drawYAxis(canvas, plot, axisRight, false);
        drawXAxis(canvas, plot, textHeight, gap);

        for (DrawOrder kind : drawOrder) {
            if (kind == DrawOrder.BAR) {
                for (BarDataSet set : bars) drawBars(canvas, plot, set);
            } else if (kind == DrawOrder.LINE) {
                for (LineDataSet set : lines) drawLine(canvas, plot, set);
            }
        }

        if (description.isEnabled() && !description.getText().isEmpty()) {
            textPaint.setColor(Color.DKGRAY);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - getPaddingRight() - gap,
                    getHeight() - getPaddingBottom() - gap - textPaint.descent(), textPaint);
        }
    }

    private void drawYAxis(Canvas canvas, Plot plot, YAxis axis, boolean leftSide) {
        if (!axis.isEnabled()) return;
        float x = leftSide ? plot.left : plot.right;
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(Color.GRAY);
        canvas.drawLine(x, plot.top, x, plot.bottom, strokePaint);
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(leftSide ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float gap = 4f * density;
        float centre = (textPaint.ascent() + textPaint.descent()) / 2f;
        for (int i = 0; i <= Y_LABEL_STEPS; i++) {
            float value = plot.minY + (plot.maxY - plot.minY) * i / Y_LABEL_STEPS;
            float y = plot.py(value);
            if (axis.isDrawGridLinesEnabled()) {
                strokePaint.setColor(Color.LTGRAY);
                canvas.drawLine(plot.left, y, plot.right, y, strokePaint);
            }
            canvas.drawText(number(value), leftSide ? x - gap : x + gap, y - centre, textPaint);
        }
    }

    private void drawXAxis(Canvas canvas, Plot plot, float textHeight, float gap) {
        if (!xAxis.isEnabled()) return;
        strokePaint.setStrokeWidth(density);
        strokePaint.setColor(Color.GRAY);
        // XAxisPosition has BOTTOM only, so the axis always runs along the plot's bottom edge.
        canvas.drawLine(plot.left, plot.bottom, plot.right, plot.bottom, strokePaint);
        int steps = xAxis.getLabelCount();
        // The range is cut into exactly labelCount equal steps. MPAndroidChart treats the count as
        // a hint and rounds the interval unless the count is forced.
        float step = (plot.maxX - plot.minX) / steps;
        boolean centred = xAxis.isCenterAxisLabelsEnabled();
        if (xAxis.isDrawGridLinesEnabled()) {
            strokePaint.setColor(Color.LTGRAY);
            for (int k = 0; k <= steps; k++) {
                float x = plot.px(plot.minX + step * k);
                canvas.drawLine(x, plot.top, x, plot.bottom, strokePaint);
            }
        }
        textPaint.setColor(Color.DKGRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float baseline = plot.bottom + gap - textPaint.ascent();
        int count = centred ? steps : steps + 1;
        for (int k = 0; k < count; k++) {
            float value = plot.minX + step * k;
            float position = centred ? value + step / 2f : value;
            String label = xAxis.getValueFormatter() != null
                    ? xAxis.getValueFormatter().getFormattedValue(value) : number(value);
            canvas.drawText(label, plot.px(position), baseline, textPaint);
        }
    }

    private void drawBars(Canvas canvas, Plot plot, BarDataSet set) {
        fillPaint.setColor(set.getColor());
        for (BarEntry e : set.getEntries()) {
            // Every bar here is 0.8 x units wide, whereas MPAndroidChart's BarData defaults to
            // 0.85 and lets the width be set.
            float l = plot.px(e.getX() - BAR_WIDTH / 2f);
            float r = plot.px(e.getX() + BAR_WIDTH / 2f);
            float t = plot.py(Math.max(e.getY(), 0f));
            float b = plot.py(Math.min(e.getY(), 0f));
            canvas.drawRect(l, t, r, b, fillPaint);
        }
        if (set.isDrawValuesEnabled()) drawValues(canvas, plot, set, 0f);
    }

    private void drawLine(Canvas canvas, Plot plot, LineDataSet set) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) return;
        // Mode has LINEAR only: the points are joined by straight segments in entry order.
        path.reset();
        for (int i = 0; i < entries.size(); i++) {
            Entry e = entries.get(i);
            if (i == 0) {
                path.moveTo(plot.px(e.getX()), plot.py(e.getY()));
            } else {
                path.lineTo(plot.px(e.getX()), plot.py(e.getY()));
            }
        }
        strokePaint.setColor(set.getColor());
        strokePaint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(path, strokePaint);
        float radius = set.getCircleRadius() * density;
        if (radius > 0f) {
            fillPaint.setColor(set.getCircleColor());
            // The circles are filled solid, while MPAndroidChart's line sets by default draw each
            // circle with a hole of another colour.
            for (Entry e : entries) canvas.drawCircle(plot.px(e.getX()), plot.py(e.getY()), radius, fillPaint);
        }
        if (set.isDrawValuesEnabled()) drawValues(canvas, plot, set, radius);
    }

    /** Each entry's y value, written just above its point or bar. */
    private void drawValues(Canvas canvas, Plot plot, DataSet<?> set, float lift) {
        textPaint.setColor(set.getValueTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (Entry e : set.getEntries()) {
            float y = plot.py(Math.max(e.getY(), 0f)) - lift - 2f * density - textPaint.descent();
            canvas.drawText(number(e.getY()), plot.px(e.getX()), y, textPaint);
        }
    }

    private float yLabelWidth(float minY, float maxY) {
        float widest = 0f;
        for (int i = 0; i <= Y_LABEL_STEPS; i++) {
            widest = Math.max(widest, textPaint.measureText(number(minY + (maxY - minY) * i / Y_LABEL_STEPS)));
        }
        return widest;
    }

    private static String number(float value) {
        if (value == Math.rint(value)) return String.valueOf((long) value);
        return String.format(Locale.US, "%.1f", value);
    }

    /** The plot area and the value ranges it shows, with the mapping from values to pixels. */
    private static final class Plot {
        final float left, top, right, bottom, minX, maxX, minY, maxY;

        Plot(float left, float top, float right, float bottom,
                float minX, float maxX, float minY, float maxY) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
            this.minX = minX;
            this.maxX = maxX;
            this.minY = minY;
            this.maxY = maxY;
        }

        float px(float x) {
            return left + (x - minX) / (maxX - minX) * (right - left);
        }

        float py(float y) {
            return bottom - (y - minY) / (maxY - minY) * (bottom - top);
        }
    }
}
