/*
 * Stand-in for AdMob's AdRequest (the SDK is not served, see AdAvailability): the request the
 * app builds for every load; it carries nothing here.
 */
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
