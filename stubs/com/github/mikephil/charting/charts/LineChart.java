// Stand-in for MPAndroidChart (not served here): a plain view that keeps its data and axes and draws each
// data set as a polyline of its non-null entries (with dots and, when enabled, value texts) scaled into the
// view, plus the x-axis labels from the x formatter below it, using only Canvas and Paint; no description,
// no renderer, no touch handling, no animation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Every data set is scaled into one x and y range found across all sets on each draw, and both
 * YAxis objects are kept but never read, so no y labels or grid appear; MPAndroidChart draws left
 * and right y axes by default.
 */
public class LineChart extends View {

    private static final float MIN_HEIGHT_DP = 200f;
    private static final float MIN_WIDTH_DP = 300f;
    private static final float AXIS_TEXT_SP = 10f;
    private static final int MAX_X_LABELS = 12;

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private LineData data;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setColor(Color.LTGRAY);
        gridPaint.setStrokeWidth(dp(1f));
    }

    public Description getDescription() {
        return description;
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

    public void setData(LineData data) {
        this.data = data;
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int minWidth = Math.max(getSuggestedMinimumWidth(), (int) dp(MIN_WIDTH_DP));
        int minHeight = Math.max(getSuggestedMinimumHeight(), (int) dp(MIN_HEIGHT_DP));
        setMeasuredDimension(resolveSize(minWidth, widthMeasureSpec), resolveSize(minHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Draws nothing at all when there is no data, while MPAndroidChart draws a no-data message
        // in the empty chart.
        if (data == null || data.getDataSetCount() == 0) {
            return;
        }

        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        float maxY = -Float.MAX_VALUE;
        float maxValueText = 0f;
        float maxRadius = 0f;
        int points = 0;
        for (ILineDataSet set : data.getDataSets()) {
            if (set == null || set.getValues() == null) {
                continue;
            }
            for (Entry entry : set.getValues()) {
                if (entry == null) {
                    continue;
                }
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                minY = Math.min(minY, entry.getY());
                maxY = Math.max(maxY, entry.getY());
                points++;
            }
            if (set.isDrawValuesEnabled()) {
                maxValueText = Math.max(maxValueText, dp(set.getValueTextSize()));
            }
            maxRadius = Math.max(maxRadius, dp(set.getCircleRadius()));
        }
        if (points == 0) {
            return;
        }
        if (maxX == minX) {
            minX -= 1f;
            maxX += 1f;
        }
        if (maxY == minY) {
            minY -= 1f;
            maxY += 1f;
        }

        textPaint.setTextSize(dp(AXIS_TEXT_SP));
        float labelHeight = textPaint.getFontSpacing();
        float margin = dp(8f);
        float left = getPaddingLeft() + margin * 2;
        float right = getWidth() - getPaddingRight() - margin * 2;
        float top = getPaddingTop() + margin + maxRadius + maxValueText;
        float bottom = getHeight() - getPaddingBottom() - margin - maxRadius - labelHeight;
        if (right <= left || bottom <= top) {
            return;
        }

        drawXAxis(canvas, minX, maxX, left, right, top, bottom, maxRadius);

        List<ILineDataSet> sets = data.getDataSets();
        for (int index = 0; index < sets.size(); index++) {
            ILineDataSet set = sets.get(index);
            if (set == null || set.getValues() == null) {
                continue;
            }
            drawDataSet(canvas, set, index, minX, maxX, minY, maxY, left, right, top, bottom);
        }
    }

    private void drawXAxis(Canvas canvas, float minX, float maxX, float left, float right, float top,
            float bottom, float labelGap) {
        float range = maxX - minX;
        float step = range / (MAX_X_LABELS - 1);
        float granularity = xAxis.isGranularityEnabled() ? xAxis.getGranularity() : 0f;
        if (granularity > 0f && step < granularity) {
            step = granularity;
        }
        if (step <= 0f) {
            step = range;
        }
        if (granularity > 0f) {
            step = (float) Math.ceil(step / granularity) * granularity;
        }
        float first = granularity > 0f ? (float) Math.ceil(minX / granularity) * granularity : minX;

        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        IAxisValueFormatter formatter = xAxis.getValueFormatter();
        for (int i = 0; i <= MAX_X_LABELS * 2; i++) {
            float value = first + step * i;
            if (value > maxX + step / 1000f) {
                break;
            }
            float x = scale(value, minX, maxX, left, right);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, top, x, bottom, gridPaint);
            }
            String label = formatter != null ? formatter.getFormattedValue(value, xAxis) : plainNumber(value);
            if (label == null) {
                continue;
            }
            // Labels always go below the plot whatever position was set, while MPAndroidChart
            // places the x axis at the top unless told otherwise.
            canvas.drawText(label, x, bottom + labelGap + textPaint.getFontSpacing(), textPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, int index, float minX, float maxX, float minY,
            float maxY, float left, float right, float top, float bottom) {
        path.reset();
        boolean started = false;
        for (Entry entry : set.getValues()) {
            if (entry == null) {
                continue;
            }
            float x = scale(entry.getX(), minX, maxX, left, right);
            float y = scale(entry.getY(), minY, maxY, bottom, top);
            if (started) {
                path.lineTo(x, y);
            } else {
                path.moveTo(x, y);
                started = true;
            }
        }
        if (!started) {
            return;
        }
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(dp(set.getLineWidth()));
        canvas.drawPath(path, linePaint);

        IValueFormatter formatter = set.getValueFormatter();
        textPaint.setColor(set.getColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(set.getValueTextSize()));
        fillPaint.setColor(set.getColor());
        float radius = dp(set.getCircleRadius());
        for (Entry entry : set.getValues()) {
            if (entry == null) {
                continue;
            }
            float x = scale(entry.getX(), minX, maxX, left, right);
            float y = scale(entry.getY(), minY, maxY, bottom, top);
            if (radius > 0f) {
                canvas.drawCircle(x, y, radius, fillPaint);
            }
            if (set.isDrawValuesEnabled()) {
                String text = formatter != null
                        ? formatter.getFormattedValue(entry.getY(), entry, index, viewPortHandler)
                        : plainNumber(entry.getY());
                if (text != null) {
                    canvas.drawText(text, x, y - radius - dp(3f), textPaint);
                }
            }
        }
        textPaint.setTextSize(dp(AXIS_TEXT_SP));
    }

    private static float scale(float value, float min, float max, float from, float to) {
        return from + (value - min) / (max - min) * (to - from);
    }

    private static String plainNumber(float value) {
        if (value == (long) value) {
            return Long.toString((long) value);
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
