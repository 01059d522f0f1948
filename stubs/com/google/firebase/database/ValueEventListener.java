package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database's ValueEventListener (not served). The in-memory
 * database calls onDataChange, on the main thread.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
