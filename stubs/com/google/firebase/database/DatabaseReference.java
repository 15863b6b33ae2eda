// Stand-in for Firebase Realtime Database's DatabaseReference (firebase-database is not served): a path
// into FirebaseDatabase's local store.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The listener hears the value stored here now and after each change, on the main looper. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addListener(path, listener);
        return listener;
    }

    /** Stores the value (String, Boolean, Long, Double, Map or List; null removes) at this path. */
    public Task<Void> setValue(Object value) {
        database.setValue(path, value);
        // The task is already done here, while the SDK's task completes once the server has the
        // write.
        return Tasks.forResult(null);
    }
}
