// Stand-in for Firebase Cloud Messaging's RemoteMessage: the real firebase-messaging pulls in the real
// FirebaseApp, which cannot initialize here. A message is the Bundle of its data keys.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    private final Bundle bundle;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    /** The message's data payload: every string value of the bundle, by key. */
    public Map<String, String> getData() {
        Map<String, String> data = new HashMap<>();
        for (String key : bundle.keySet()) {
            Object value = bundle.get(key);
            // This keeps every string entry, while the SDK leaves out its own keys such as from.
            if (value instanceof String) {
                data.put(key, (String) value);
            }
        }
        return data;
    }
}
