// Stand-in for Firebase Realtime Database's FirebaseDatabase: firebase-database is not served and there
// is no database server here. The data live in a local store: the JSON file named by the system property
// "vpnbrowser.firebase.db" (none: nothing stored), plus what DatabaseReference.setValue writes. Listeners
// hear of the stored value at their path, and of each later change there, on the main looper.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {
    public static final String STORE_PROPERTY = "vpnbrowser.firebase.db";

    private static FirebaseDatabase instance;

    private Object root;
    private final List<Registration> registrations = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private DatabaseError loadError;

    private FirebaseDatabase() {
        String file = System.getProperty(STORE_PROPERTY);
        if (file == null) {
            return;
        }
        try {
            String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
            root = fromJson(new JSONTokener(json).nextValue());
        } catch (IOException | JSONException e) {
            loadError = new DatabaseError("Cannot read the database file " + file + ": " + e.getMessage());
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        // Path characters such as '.', '#', '$', '[' and ']' are not rejected here, unlike the
        // SDK, which throws DatabaseException for them.
        return new DatabaseReference(this, segments(path));
    }

    synchronized void addListener(List<String> path, ValueEventListener listener) {
        if (loadError != null) {
            DatabaseError error = loadError;
            mainHandler.post(() -> listener.onCancelled(error));
            return;
        }
        registrations.add(new Registration(path, listener));
        DataSnapshot snapshot = new DataSnapshot(valueAt(path));
        mainHandler.post(() -> listener.onDataChange(snapshot));
    }

    synchronized void setValue(List<String> path, Object value) {
        // The value is stored as given, so an Integer stays an Integer and a later
        // getValue(Long.class) throws. The SDK keeps whole numbers as Long.
        root = withValue(root, path, value);
        // Listeners at this path, above it or below it see a new value.
        for (Registration r : registrations) {
            if (startsWith(r.path, path) || startsWith(path, r.path)) {
                DataSnapshot snapshot = new DataSnapshot(valueAt(r.path));
                mainHandler.post(() -> r.listener.onDataChange(snapshot));
            }
        }
    }

    /** A copy of node with value at path (null removes it); snapshots already given keep their value. */
    private static Object withValue(Object node, List<String> path, Object value) {
        if (path.isEmpty()) {
            return value;
        }
        Map<Object, Object> map = node instanceof Map ? new LinkedHashMap<>((Map<?, ?>) node) : new LinkedHashMap<>();
        String key = path.get(0);
        Object child = withValue(map.get(key), path.subList(1, path.size()), value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        // A map emptied by a removal stays here, so its parent path then reads as an empty map.
        // The SDK drops empty nodes, so that path reads null.
        return map;
    }

    private Object valueAt(List<String> path) {
        Object value = root;
        for (String segment : path) {
            value = DataSnapshot.childOf(value, segment);
        }
        return value;
    }

    static List<String> segments(String path) {
        List<String> out = new ArrayList<>();
        for (String s : path.split("/")) {
            if (!s.isEmpty()) {
                out.add(s);
            }
        }
        return out;
    }

    private static boolean startsWith(List<String> path, List<String> prefix) {
        return path.size() >= prefix.size() && path.subList(0, prefix.size()).equals(prefix);
    }

    /** JSON objects become maps, arrays lists, whole numbers Long, other numbers Double, null null. */
    private static Object fromJson(Object json) throws JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJson(object.get(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return list;
        }
        if (json instanceof Integer || json instanceof Long) {
            return ((Number) json).longValue();
        }
        if (json instanceof Number) {
            return ((Number) json).doubleValue();
        }
        return json == JSONObject.NULL ? null : json;
    }

    private static final class Registration {
        final List<String> path;
        final ValueEventListener listener;

        Registration(List<String> path, ValueEventListener listener) {
            this.path = path;
            this.listener = listener;
        }
    }
}
