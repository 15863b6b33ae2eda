// Stand-in for Firebase's FirebaseApp (firebase-common): the served firebase-common cannot initialize
// here (the repo holds no project options), and the database and remote-config stand-ins need the app's
// context. initializeApp keeps the application context of the process's default app.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp defaultApp;

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    /** Makes the default app on the first call; later calls return it. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (defaultApp == null) {
            // This always makes the app, unlike the SDK's initializeApp, which gives null when it
            // finds no project options.
            defaultApp = new FirebaseApp(context.getApplicationContext());
        }
        return defaultApp;
    }

    public static synchronized FirebaseApp getInstance() {
        if (defaultApp == null) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process: call FirebaseApp.initializeApp(Context) first");
        }
        return defaultApp;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
