// Stand-in for the AdMob SDK's class of that name: no ad network exists here.
package com.google.android.gms.ads;

/** An ad's size in dp. */
public final class AdSize {

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
