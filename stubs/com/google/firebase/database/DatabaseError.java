package com.google.firebase.database;

/**
 * Stand-in for the Firebase Realtime Database's DatabaseError (not served): the in-memory database
 * never cancels a listener, so none is made.
 */
public class DatabaseError {
}
