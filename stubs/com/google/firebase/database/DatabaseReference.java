package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;

/**
 * Stand-in for the Firebase Realtime Database's DatabaseReference (not served): a path in the
 * in-memory tree.
 */
public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, join(pathString));
    }

    public DatabaseReference push() {
        return child(database.pushKey());
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Each key is a path below this one, slashes allowed; its value replaces what is stored there.
     */
    public Task<Void> updateChildren(Map<String, Object> update) {
        for (Map.Entry<String, Object> entry : update.entrySet()) {
            database.set(join(entry.getKey()), entry.getValue());
        }
        return Tasks.forResult(null);
    }

    private String join(String pathString) {
        return (path + "/" + pathString).replaceAll("/+", "/").replaceAll("^/|/$", "");
    }
}
