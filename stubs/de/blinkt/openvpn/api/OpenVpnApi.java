/*
 * Stand-in for the OpenVPN library's OpenVpnApi: the library is not served and a real tunnel needs a
 * device. startVpn checks the .ovpn text it is given (it must name a remote server, else
 * IllegalArgumentException, which MainFragment catches) and reports the states MainFragment understands,
 * "WAIT" then "CONNECTED", as "connectionState" local broadcasts; no traffic is tunnelled.
 */
package de.blinkt.openvpn.api;

import android.content.Context;
import android.util.Log;

import de.blinkt.openvpn.core.StatusListener;
import de.blinkt.openvpn.core.VpnStatus;

public class OpenVpnApi {
    public static void startVpn(Context context, String inlineConfig, String country, String userName, String pw) {
        if (inlineConfig == null || !namesRemote(inlineConfig))
            throw new IllegalArgumentException("OpenVPN config names no remote server");
        Log.i("OpenVPN", "starting tunnel to " + country);
        new StatusListener().init(context);
        VpnStatus.updateState("WAIT");
        VpnStatus.updateState("CONNECTED");
    }

    private static boolean namesRemote(String config) {
        for (String line : config.split("\n")) {
            String[] words = line.trim().split("\\s+");
            if (words.length >= 2 && words[0].equals("remote")) return true;
        }
        return false;
    }
}
