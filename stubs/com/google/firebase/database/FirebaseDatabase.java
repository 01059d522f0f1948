package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import seed.Seed;

/**
 * Stand-in for the Firebase Realtime Database (not served): a tree of maps in memory, which starts
 * from the seed file's "database". Listeners get their events on the main thread, posted after
 * the call that caused them.
 */
public class FirebaseDatabase {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = Seed.part("database");
    final Map<ChildEventListener, Query> listeners = new HashMap<>();
    private long lastPushTime;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /**
     * Eight characters of the time in milliseconds, so that keys sort in the order they were made.
     */
    String pushKey() {
        long time = lastPushTime = Math.max(System.currentTimeMillis(), lastPushTime + 1);
        char[] key = new char[8];
        for (int i = 7; i >= 0; i--, time /= 64) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
        }
        return new String(key);
    }

    /**
     * The children at a path; an empty map where nothing is stored.
     */
    @SuppressWarnings("unchecked")
    Map<String, Object> children(String path) {
        Object node = root;
        for (String part : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof Map ? ((Map<String, Object>) node).get(part) : null;
        }
        return node instanceof Map ? (Map<String, Object>) node : new HashMap<String, Object>();
    }

    /**
     * Replaces the value at a path, then tells the listeners of its parent.
     */
    @SuppressWarnings("unchecked")
    void set(String path, Object value) {
        int slash = path.lastIndexOf('/');
        String parent = slash < 0 ? "" : path.substring(0, slash);
        String key = path.substring(slash + 1);
        Map<String, Object> node = root;
        for (String part : parent.isEmpty() ? new String[0] : parent.split("/")) {
            if (!(node.get(part) instanceof Map)) {
                node.put(part, new HashMap<String, Object>());
            }
            node = (Map<String, Object>) node.get(part);
        }
        final boolean added = !node.containsKey(key);
        node.put(key, value);

        final DataSnapshot snapshot = new DataSnapshot(key, value);
        for (final Map.Entry<ChildEventListener, Query> entry : new ArrayList<>(listeners.entrySet())) {
            if (entry.getValue().path.equals(parent) && entry.getValue().covers(key)) {
                post(entry.getKey(), entry.getValue(), new Runnable() {
                    @Override
                    public void run() {
                        if (added) {
                            entry.getKey().onChildAdded(snapshot, null);
                        } else {
                            entry.getKey().onChildChanged(snapshot, null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs an event on the main thread unless its listener has been removed by then.
     */
    void post(final ChildEventListener listener, final Query query, final Runnable event) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listeners.get(listener) == query) {
                    event.run();
                }
            }
        });
    }
}
