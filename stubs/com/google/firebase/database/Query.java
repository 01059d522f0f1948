package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Firebase Realtime Database's Query (not served): the children of a path in key
 * order, up to an inclusive endAt key, the last limitToLast of them.
 */
public class Query {

    final FirebaseDatabase database;
    final String path;
    private int limit = Integer.MAX_VALUE;
    private String endAt;

    Query(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    private Query copy() {
        Query query = new Query(database, path);
        query.limit = limit;
        query.endAt = endAt;
        return query;
    }

    public Query orderByKey() {
        return copy();
    }

    public Query limitToLast(int limit) {
        Query query = copy();
        query.limit = limit;
        return query;
    }

    public Query endAt(String key) {
        Query query = copy();
        query.endAt = key;
        return query;
    }

    boolean covers(String key) {
        return endAt == null || key.compareTo(endAt) <= 0;
    }

    /**
     * The children this query covers now are posted to onChildAdded, in key order; children
     * written under the path later are posted while the listener stays.
     */
    public ChildEventListener addChildEventListener(final ChildEventListener listener) {
        database.listeners.put(listener, this);
        final List<DataSnapshot> last = children();
        database.post(listener, this, new Runnable() {
            @Override
            public void run() {
                String previous = null;
                for (DataSnapshot child : last) {
                    if (database.listeners.get(listener) != Query.this) {
                        return;
                    }
                    listener.onChildAdded(child, previous);
                    previous = child.getKey();
                }
            }
        });
        return listener;
    }

    /**
     * Posts one snapshot of the children this query covers now, after the events already posted.
     */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Map<String, Object> children = new TreeMap<>();
        for (DataSnapshot child : children()) {
            children.put(child.getKey(), child.value);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(new DataSnapshot(path.substring(path.lastIndexOf('/') + 1), children));
            }
        });
    }

    /**
     * The children this query covers now, in key order.
     */
    private List<DataSnapshot> children() {
        List<DataSnapshot> children = new ArrayList<>();
        for (Map.Entry<String, Object> child : new TreeMap<>(database.children(path)).entrySet()) {
            if (covers(child.getKey())) {
                children.add(new DataSnapshot(child.getKey(), child.getValue()));
            }
        }
        return children.subList(Math.max(0, children.size() - limit), children.size());
    }

    public void removeEventListener(ChildEventListener listener) {
        database.listeners.remove(listener);
    }
}
