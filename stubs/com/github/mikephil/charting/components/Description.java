/*
 * Stand-in for MPAndroidChart's Description (not served by any registry here): the text that
 * BarChart draws in its upper right corner.
 */
package com.github.mikephil.charting.components;

public class Description {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
