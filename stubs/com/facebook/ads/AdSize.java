/*
 * Stand-in for the Facebook Audience Network's AdSize (an ad service, not rebuilt here): the
 * banner heights that AdView takes.
 */
package com.facebook.ads;

public class AdSize {
    public static final AdSize BANNER_HEIGHT_50 = new AdSize(50);

    private final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }

    public int getHeight() {
        return heightDp;
    }
}
