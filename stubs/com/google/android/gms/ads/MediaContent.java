/*
 * Stand-in for AdMob's MediaContent (the SDK is not served, see AdAvailability): the main image
 * of a native ad, shown by MediaView.
 */
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

/**
 * This is a final class here, while the SDK declares MediaContent as an interface.
 */
public final class MediaContent {
    private final Drawable mainImage;

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
