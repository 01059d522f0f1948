package com.google.firebase.auth;

import android.net.Uri;

/**
 * Stand-in for Firebase Authentication's FirebaseUser (not served): one e-mail and password
 * account, with the name and photo that the seed file gives it (none for a registered one).
 */
public class FirebaseUser {

    private final String uid, email, displayName, photoUrl;
    final String password;

    FirebaseUser(String uid, String email, String password, String displayName, String photoUrl) {
        this.uid = uid;
        this.email = email;
        this.password = password;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl == null ? null : Uri.parse(photoUrl);
    }
}
