/*
 * Stand-in for the OpenVPN library's StatusListener: the library is not served. The app creates one at
 * start-up and calls init(context); here that makes VPN state changes reach the app as "connectionState"
 * local broadcasts on that context, also before any tunnel is started.
 */
package de.blinkt.openvpn.core;

import android.content.Context;

public class StatusListener {
    public void init(Context context) {
        synchronized (VpnStatus.class) {
            VpnStatus.context = context.getApplicationContext();
        }
    }
}
