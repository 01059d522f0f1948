package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's AuthResult (not served): the account that signed in.
 */
public interface AuthResult {

    FirebaseUser getUser();
}
