// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService: the real firebase-messaging pulls in
// the real FirebaseApp, which cannot initialize here. A message arrives as a start of the service with
// the action com.google.firebase.MESSAGING_EVENT (the manifest's intent filter) whose extras are the
// message data; it is handed to onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

public abstract class FirebaseMessagingService extends Service {
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    private static final String TAG = "FirebaseMessaging";

    /**
     * This is abstract here, so every subclass must override it, while in the SDK it is a method
     * that does nothing.
     */
    public abstract void onMessageReceived(RemoteMessage remoteMessage);

    /** A subclass sends the token to its server; this base only logs that one came. */
    public void onNewToken(String token) {
        Log.d(TAG, "new token received");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            onMessageReceived(new RemoteMessage(extras != null ? extras : new Bundle()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    /** Messages come by start commands only. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
