/*
 * Base for the Robolectric tests: each test starts signed out, and the helpers drive Home as a
 * user would and read the database back. Work posted to the main looper, such as fragment
 * transactions and Firebase callbacks, runs only when idle drains the looper, so startHome, click
 * and read each call idle before they return. screen and tab look into the two fragment
 * containers, Home's and Home_Fragment's, to report what is shown.
 */
package com.syvelio.swi9aapp;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.syvelio.swi9aapp.Activities.Home;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as its launcher does, with the seed data (one JVM per test class), signed out.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void signOut() {
        // Runs before every test so a sign-in from an earlier test in the same JVM doesn't carry
        // over.
        FirebaseAuth.getInstance().signOut();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Home startHome(Intent intent) {
        // setup runs create, start and resume and makes the activity visible, so the first
        // switchAuth transaction is committed; idle then runs the work it posted.
        Home home = Robolectric.buildActivity(Home.class, intent).setup().get();
        idle();
        return home;
    }

    static Home startHome() {
        return startHome(new Intent(Intent.ACTION_MAIN));
    }

    static void signIn(String email, String password) {
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, password);
    }

    /** What Home shows in its container. */
    static Fragment screen(Home home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }

    /** What Home_Fragment shows above its tabs. */
    static Fragment tab(Home home) {
        // Goes through the child fragment manager because Home_Fragment puts its tabs in its own
        // container, not in Home's.
        return screen(home).getChildFragmentManager().findFragmentById(R.id.container);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idle();
    }

    static void type(View root, int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The children stored at a path, in key order. */
    static <T> Map<String, T> read(String path, final Class<T> type) {
        // LinkedHashMap keeps the order in which onChildAdded delivers the children.
        final Map<String, T> children = new LinkedHashMap<>();
        ChildEventListener listener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
                children.put(snapshot.getKey(), snapshot.getValue(type));
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) {
            }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChildName) {
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        };
        DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child(path);
        reference.addChildEventListener(listener);
        // The order matters: attach, drain the looper so every existing child is delivered, and
        // only then remove. Removing the listener before idle would return an empty map.
        idle();
        reference.removeEventListener(listener);
        return children;
    }
}
