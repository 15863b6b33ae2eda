/*
 * Builds the Room database lazily on the first getInstance call and hands the same AppDatabase to
 * every later caller. Any context passed after the first call is ignored.
 */
package vpn.vpnpro.vpnbrowser.database;

import android.content.Context;

import androidx.room.Room;

import vpn.vpnpro.vpnbrowser.utils.AppDatabase;

/**
 * Holds the one browser history database of the process. It is built from the application context,
 * so the first caller's activity is not kept alive by it.
 */
public class DatabaseClient {
    private static DatabaseClient mInstance;

    private final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        // The file name is fixed, so every instance opens the same history file, including one
        // rebuilt after mInstance is cleared.
        appDatabase = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "BrowserHistory.db").build();
    }

    /**
     * Synchronized so two background tasks starting together still share one database.
     */
    public static synchronized DatabaseClient getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new DatabaseClient(context);
        }
        return mInstance;
    }

    public AppDatabase getAppDatabase() {
        return appDatabase;
    }
}
