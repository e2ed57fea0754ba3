// Stand-in for the ad service's banner sizes.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);
    public static final AdSize FULL_BANNER = new AdSize(468, 60);

    private final int width;
    private final int height;

    /**
     * Private in this stub, unlike the ad library, whose AdSize(int, int) constructor is public
     * and which also offers width and height getters.
     */
    private AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
