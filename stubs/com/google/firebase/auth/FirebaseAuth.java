package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import seed.Seed;

/**
 * Stand-in for Firebase Authentication (not served): e-mail and password accounts kept in memory,
 * those of the seed file's "accounts" (keyed by e-mail) and those registered while the app runs.
 * An unknown e-mail, a wrong password, an empty field or an e-mail already taken fails the Task.
 */
public class FirebaseAuth {

    private static FirebaseAuth instance;
    private final Map<String, FirebaseUser> accounts = new HashMap<>();
    private FirebaseUser currentUser;

    @SuppressWarnings("unchecked")
    private FirebaseAuth() {
        for (Map.Entry<String, Object> entry : Seed.part("accounts").entrySet()) {
            Map<String, String> account = (Map<String, String>) entry.getValue();
            accounts.put(entry.getKey(), new FirebaseUser(account.get("uid"), entry.getKey(),
                    account.get("password"), account.get("name"), account.get("photo")));
        }
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(email);
        if (user == null || !user.password.equals(password)) {
            return Tasks.forException(new Exception("Wrong e-mail or password"));
        }
        return signIn(user);
    }

    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email.isEmpty() || password.isEmpty() || accounts.containsKey(email)) {
            return Tasks.forException(new Exception("Empty field or e-mail already taken"));
        }
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), email, password, null, null);
        accounts.put(email, user);
        return signIn(user);
    }

    private Task<AuthResult> signIn(final FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult((AuthResult) () -> user);
    }

    public void signOut() {
        currentUser = null;
    }
}
