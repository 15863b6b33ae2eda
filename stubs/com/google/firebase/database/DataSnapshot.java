// Stand-in for Firebase Realtime Database's DataSnapshot (firebase-database is not served): a value read
// from FirebaseDatabase's local store.
package com.google.firebase.database;

import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The snapshot at a relative path ("a/b") below this one; its value is null when nothing is there. */
    public DataSnapshot child(String path) {
        Object v = value;
        for (String segment : FirebaseDatabase.segments(path)) {
            v = childOf(v, segment);
        }
        return new DataSnapshot(v);
    }

    /** The value as the given type, or null when nothing is stored. */
    public <T> T getValue(Class<T> type) {
        if (value == null) {
            return null;
        }
        // This only casts, so a stored map is never turned into an instance of a class as the
        // SDK's mapping does.
        if (!type.isInstance(value)) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getName());
        }
        return type.cast(value);
    }

    static Object childOf(Object value, String segment) {
        if (value instanceof Map) {
            return ((Map<?, ?>) value).get(segment);
        }
        return null;
    }
}
