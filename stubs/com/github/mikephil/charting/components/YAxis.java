/*
 * Stand-in for MPAndroidChart's YAxis (not served by any registry here): its grid lines are the
 * horizontal ones.
 */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
