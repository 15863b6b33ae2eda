/*
 * Stand-in for AdMob's LoadAdError (the SDK is not served, see AdAvailability): the error a failed
 * load reports; here always "no fill" unless a test made ads available.
 */
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
