/*
 * Supplies the two bar colors that the graph pages pass to setColors.
 */
package calraren.net.simile;

import android.graphics.Color;

/**
 * Color For Graph Bars
 */

public class BasicData {
    public static int colorTemplateGraph[] = { Color.parseColor("#FF1744"), Color.parseColor("#5864FF") };
}
