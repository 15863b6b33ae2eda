/*
 * Stand-in for AdMob's older formats.MediaView (the SDK is not served, see AdAvailability): only
 * the view type that the unified_ads_intro layout and its binding name; nothing fills it.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
