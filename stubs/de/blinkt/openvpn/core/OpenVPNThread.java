/*
 * Stand-in for the OpenVPN library's OpenVPNThread: the library is not served and a real tunnel needs a
 * device. The app calls only stopP(), which ends the stand-in tunnel and reports "DISCONNECTED".
 */
package de.blinkt.openvpn.core;

public class OpenVPNThread {
    /** Reports "DISCONNECTED" when a tunnel was started and not yet reported down; else nothing to stop. */
    public static void stopP() {
        synchronized (VpnStatus.class) {
            String state = VpnStatus.lastState;
            if (state != null && !"DISCONNECTED".equals(state)) VpnStatus.updateState("DISCONNECTED");
        }
    }
}
