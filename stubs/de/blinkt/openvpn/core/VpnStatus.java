/*
 * Stand-in for the OpenVPN library's VpnStatus: the library is not served by any registry and its tunnel
 * needs a device, so this keeps only what the app uses: the last VPN state, reported to the app as the
 * local broadcast "connectionState" (extras state, duration, lastPacketReceive, byteIn, byteOut) that
 * MainFragment listens to, and a log (logcat plus a file in the directory given to initLogCache).
 */
package de.blinkt.openvpn.core;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Locale;

public class VpnStatus {
    public enum LogLevel {
        /**
         * Only DEBUG exists here; the OpenVPN library's LogLevel also has INFO, ERROR, WARNING and
         * VERBOSE.
         */
        DEBUG(Log.DEBUG);

        final int priority;

        LogLevel(int priority) {
            this.priority = priority;
        }
    }

    private static final String TAG = "OpenVPN";
    private static File logFile;
    /** The context states are broadcast on; set by StatusListener.init and OpenVpnApi.startVpn. */
    static Context context;
    /** The last reported state; null when none (never started, or reset by setDefaultStatus). */
    static String lastState;
    /** elapsedRealtime of the last CONNECTED state, 0 while not connected. */
    private static long connectedAt;

    public static void initLogCache(File cacheDir) {
        logFile = new File(cacheDir, "vpnlog.txt");
    }

    public static synchronized void logException(LogLevel level, String context, Throwable e) {
        String text = (context == null ? "" : context + ": ") + Log.getStackTraceString(e);
        Log.println(level.priority, TAG, text);
        if (logFile == null) return;
        try (FileWriter out = new FileWriter(logFile, true)) {
            out.write(level + " " + text + "\n");
        } catch (IOException io) {
            Log.w(TAG, "log cache not written: " + io);
        }
    }

    /**
     * Keeps the state and broadcasts it. Duration and lastPacketReceive count from the CONNECTED state
     * ("HH:MM:SS" and seconds); the stand-in tunnel carries no traffic, so both byte counts are 0.
     * Public for OpenVpnApi.startVpn.
     */
    public static synchronized void updateState(String state) {
        long now = SystemClock.elapsedRealtime();
        if ("CONNECTED".equals(state)) connectedAt = now;
        long seconds = connectedAt == 0 ? 0 : (now - connectedAt) / 1000;
        if ("DISCONNECTED".equals(state)) connectedAt = 0;
        lastState = state;
        if (context == null) return;
        Intent intent = new Intent("connectionState");
        intent.putExtra("state", state);
        intent.putExtra("duration", String.format(Locale.US, "%02d:%02d:%02d",
                seconds / 3600, seconds / 60 % 60, seconds % 60));
        intent.putExtra("lastPacketReceive", String.valueOf(seconds));
        intent.putExtra("byteIn", "0 B");
        intent.putExtra("byteOut", "0 B");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
