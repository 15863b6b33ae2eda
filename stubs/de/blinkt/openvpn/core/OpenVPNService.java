/*
 * Stand-in for the OpenVPN library's OpenVPNService: the library is not served and a real tunnel needs a
 * device. The manifest declares the service, so it is a VpnService; the app only calls its static status
 * members, which read and reset the state kept by VpnStatus.
 */
package de.blinkt.openvpn.core;

import android.net.VpnService;

public class OpenVPNService extends VpnService {
    /** The last reported state ("WAIT", "CONNECTED", "DISCONNECTED", ...), or null when none. */
    public static String getStatus() {
        return VpnStatus.lastState;
    }

    /** Forgets the last state, so a later getStatus does not replay it. */
    public static void setDefaultStatus() {
        synchronized (VpnStatus.class) {
            VpnStatus.lastState = null;
        }
    }
}
