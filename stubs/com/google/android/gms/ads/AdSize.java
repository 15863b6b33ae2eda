/*
 * Stand-in for AdMob's AdSize (the SDK is not served, see AdAvailability): a banner size in dp.
 */
package com.google.android.gms.ads;

import android.content.Context;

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

    /** A full-width anchored banner: about a sixth of the width high, kept between 50 and 90 dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // The context is ignored here, unlike the SDK. The height comes from the width alone, so
        // width 360 gives height 60.
        return new AdSize(width, Math.max(50, Math.min(90, width / 6)));
    }
}
