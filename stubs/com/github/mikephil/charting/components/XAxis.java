/*
 * Stand-in for MPAndroidChart's XAxis (not served by any registry here): its grid lines are the
 * vertical ones, and its labels are the x values under the bars.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    private boolean drawLabels = true;

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }
}
