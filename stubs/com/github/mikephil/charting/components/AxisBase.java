/*
 * Stand-in for MPAndroidChart's AxisBase (not served by any registry here): what XAxis and YAxis
 * share, whether BarChart draws the axis' grid lines.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase {
    private boolean drawGridLines = true;

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }
}
