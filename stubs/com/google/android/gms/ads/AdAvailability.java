/*
 * Stand-in only: AdMob has no such class. The AdMob SDK is not served (or lacks the nativead API),
 * so the com.google.android.gms.ads stand-ins answer every load here.
 *
 * THE TEST SWITCH: AdAvailability.setAvailable(true) makes every later load (banner, interstitial,
 * app-open, native) succeed with a test ad; the default, false, makes every load fail as "no fill"
 * (LoadAdError code AdRequest.ERROR_CODE_NO_FILL). Nothing in the app calls it: only a test may.
 * Likewise setNativeMedia(false) makes later native ads come without media content.
 * Load results reach their callbacks on the main looper, as the SDK delivers them.
 */
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class AdAvailability {
    private static volatile boolean available = false;
    private static volatile boolean nativeMedia = true;

    private AdAvailability() {
    }

    public static void setAvailable(boolean value) {
        available = value;
    }

    public static void setNativeMedia(boolean value) {
        nativeMedia = value;
    }

    static boolean hasNativeMedia() {
        return nativeMedia;
    }

    /** Answers one load request: onFill when ads are available, else onNoFill with a no-fill error. */
    public static void answer(Runnable onFill, Consumer<LoadAdError> onNoFill) {
        final boolean fill = available;
        // The result is decided when the request is made. It comes on the next main-looper turn,
        // while a real load waits on the network.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                onFill.run();
            } else {
                onNoFill.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", AdError.SDK_DOMAIN));
            }
        });
    }

    /**
     * A loaded full-screen ad (interstitial, app-open): show reports shown, then dismissed, each on
     * the main looper; a second show of the same ad fails to show.
     */
    public static class FullScreenAd {
        private FullScreenContentCallback callback;
        private boolean shown;

        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        public void show(Activity activity) {
            if (shown) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(
                            new AdError(1, "The ad has already been shown.", AdError.SDK_DOMAIN));
                }
                return;
            }
            shown = true;
            Handler main = new Handler(Looper.getMainLooper());
            main.post(() -> {
                if (callback != null) callback.onAdShowedFullScreenContent();
            });
            // The dismissal follows right after the show with no user action, unlike a real
            // full-screen ad, which stays up until the user closes it.
            main.post(() -> {
                if (callback != null) callback.onAdDismissedFullScreenContent();
            });
        }
    }
}
