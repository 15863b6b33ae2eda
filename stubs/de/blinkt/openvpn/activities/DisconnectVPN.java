/*
 * Stand-in for the OpenVPN library's DisconnectVPN activity: the library is not served. The manifest
 * declares it; it asks whether to disconnect and, if so, stops the VPN with OpenVPNThread.stopP(). The
 * app sets the static disconnectVpn flag: SplashActivity clears it at launch and sets it once its ad is
 * done, MainActivity sets it when paused; while it is false the activity closes without asking.
 */
package de.blinkt.openvpn.activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import de.blinkt.openvpn.core.OpenVPNThread;

public class DisconnectVPN extends Activity {
    public static boolean disconnectVpn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!disconnectVpn) {
            finish();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("Disconnect")
                .setMessage("Stop the VPN connection?")
                .setPositiveButton("Disconnect", (dialog, which) -> OpenVPNThread.stopP())
                .setNegativeButton(android.R.string.cancel, null)
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
