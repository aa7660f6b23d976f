/*
 * Stand-in for MPAndroidChart's BarChart (com.github.mikephil.charting), which no registry here
 * serves; only the members that the app's graph adapters call. It draws the bars of its BarData in
 * the data set's colours, scaled to the largest value, with the data set's label above them.
 */
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Description description = new Description();
    private BarData data = null;
    private boolean fitBars = false;
    private float phaseY = 1f;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setDescription(Description description) {
        this.description = description;
        invalidate();
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /**
     * With fitted bars the x range reaches half a bar past the first and last entry, so that no
     * bar is cut at the edges.
     */
    public void setFitBars(boolean fitBars) {
        this.fitBars = fitBars;
        invalidate();
    }

    /**
     * Grows the bars from the bottom to their height over the given time.
     */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(animation -> {
            phaseY = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Only the first data set is drawn, and a missing or empty one leaves the view blank,
        // whereas MPAndroidChart draws every data set and shows a no-data text.
        BarDataSet dataSet = data == null ? null : data.getDataSetByIndex(0);
        if (dataSet == null || dataSet.getEntryCount() == 0) {
            return;
        }
        float textSize = 12 * getResources().getDisplayMetrics().density;
        paint.setTextSize(textSize);

        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            minX = Math.min(minX, entry.getX());
            maxX = Math.max(maxX, entry.getX());
            maxY = Math.max(maxY, entry.getY());
        }
        float halfBar = data.getBarWidth() / 2;
        float left = fitBars ? minX - halfBar : minX;
        float right = fitBars ? maxX + halfBar : maxX;
        float scaleX = getWidth() / Math.max(right - left, data.getBarWidth());
        float top = textSize * 1.5f;
        float bottom = getHeight() - (xAxis.isDrawLabelsEnabled() ? textSize * 1.5f : 0f);
        float scaleY = maxY > 0 ? (bottom - top) / maxY : 0f;

        paint.setColor(Color.LTGRAY);
        if (axisLeft.isDrawGridLinesEnabled()) {
            // This stub draws five horizontal lines at fixed quarters of the plot height, whatever
            // the values. MPAndroidChart places them at the left axis' computed labels, which this
            // stub never draws.
            for (int line = 0; line <= 4; line++) {
                float y = bottom - (bottom - top) * line / 4;
                canvas.drawLine(0, y, getWidth(), y, paint);
            }
        }
        if (xAxis.isDrawGridLinesEnabled()) {
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                float x = (dataSet.getEntryForIndex(i).getX() - left) * scaleX;
                canvas.drawLine(x, top, x, bottom, paint);
            }
        }

        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            float barLeft = (entry.getX() - halfBar - left) * scaleX;
            float barRight = (entry.getX() + halfBar - left) * scaleX;
            paint.setColor(dataSet.getColor(i));
            canvas.drawRect(barLeft, bottom - entry.getY() * scaleY * phaseY, barRight, bottom, paint);
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                // The x value is printed raw, so x = 3 shows as "3.0", unlike MPAndroidChart's
                // default axis formatter.
                canvas.drawText(String.valueOf(entry.getX()), (barLeft + barRight) / 2, getHeight() - textSize / 3, paint);
            }
        }

        paint.setColor(Color.DKGRAY);
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(dataSet.getLabel(), 0, textSize, paint);
        if (description != null && !description.getText().isEmpty()) {
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth(), textSize, paint);
        }
    }
}
