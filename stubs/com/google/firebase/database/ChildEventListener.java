package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database's ChildEventListener (not served). The in-memory
 * database calls onChildAdded and onChildChanged, on the main thread.
 */
public interface ChildEventListener {

    void onChildAdded(DataSnapshot snapshot, String previousChildName);

    void onChildChanged(DataSnapshot snapshot, String previousChildName);

    void onChildRemoved(DataSnapshot snapshot);

    void onChildMoved(DataSnapshot snapshot, String previousChildName);

    void onCancelled(DatabaseError error);
}
