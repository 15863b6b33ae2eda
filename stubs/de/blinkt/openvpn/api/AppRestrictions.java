/*
 * Stand-in for the OpenVPN library's AppRestrictions: the library is not served. The app calls
 * checkRestrictions once at start-up; here it reads the managed-configuration restrictions an admin may
 * set for the app and logs them, since the stand-in keeps no VPN profiles to apply them to.
 */
package de.blinkt.openvpn.api;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.util.Log;

public class AppRestrictions {
    private static AppRestrictions instance;

    public static synchronized AppRestrictions getInstance(Context context) {
        if (instance == null) instance = new AppRestrictions();
        return instance;
    }

    public void checkRestrictions(Context context) {
        RestrictionsManager manager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        Bundle restrictions = manager == null ? null : manager.getApplicationRestrictions();
        if (restrictions != null && !restrictions.isEmpty())
            Log.i("OpenVPN", "managed restrictions not applied (no VPN profiles here): " + restrictions.keySet());
    }
}
