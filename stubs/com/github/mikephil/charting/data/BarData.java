/*
 * Stand-in for MPAndroidChart's BarData (not served by any registry here): one data set and the
 * width of its bars, in x units.
 */
package com.github.mikephil.charting.data;

public class BarData {
    private final BarDataSet dataSet;
    private float barWidth = 0.85f;

    public BarData(BarDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /**
     * The chart holds one data set, whatever the index.
     */
    public BarDataSet getDataSetByIndex(int index) {
        // An index past the last set gives null in MPAndroidChart.
        return dataSet;
    }

    /**
     * This stand-in never highlights a touched bar, so there is nothing to switch off.
     */
    public void setHighlightEnabled(boolean enabled) {
    }
}
