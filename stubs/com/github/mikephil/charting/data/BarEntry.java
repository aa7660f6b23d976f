/*
 * Stand-in for MPAndroidChart's BarEntry (not served by any registry here): one bar, its place x
 * and its height y. The data object that an entry may carry is not drawn, so it is not kept.
 */
package com.github.mikephil.charting.data;

public class BarEntry {
    private final float x;
    private final float y;

    public BarEntry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public BarEntry(float x, float y, Object data) {
        this(x, y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
