/*
 * Covers sign-in, a rejected password and registration through Home's screens. signInScreen
 * reaches the sign-in screen by tapping the profile tab while signed out. submit types both fields
 * and presses a button, and each click drains the looper, so the screen switch can be checked at
 * once.
 */
package com.syvelio.swi9aapp;

import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.syvelio.swi9aapp.Activities.Home;
import com.syvelio.swi9aapp.Fragments.Home_Fragment;
import com.syvelio.swi9aapp.Fragments.Login_Fragment;
import com.syvelio.swi9aapp.Fragments.Register_Fragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AuthTest extends AppTest {

    /** Home on the sign-in screen, reached through the profile tab. */
    static View signInScreen(Home home) {
        View root = home.getWindow().getDecorView();
        click(root, R.id.tab_profile);
        return root;
    }

    static void submit(View root, int button, String email, String password) {
        type(root, R.id.user_email, email);
        type(root, R.id.user_password, password);
        click(root, button);
    }

    @Test
    public void signInReturnsHomeAndTheProfileShowsTheUser() {
        Home home = startHome();
        View root = signInScreen(home);
        // A successful sign-in brings back Home_Fragment, and the profile tab now opens the
        // profile instead of the sign-in screen.
        submit(root, R.id.login_email, "amina@example.com", "amina2024");
        assertTrue(screen(home) instanceof Home_Fragment);

        click(root, R.id.tab_profile);
        assertEquals("Amina Idrissi", text(root, R.id.user_name));
        assertEquals("amina@example.com", text(root, R.id.user_email));
    }

    @Test
    public void aWrongPasswordKeepsTheSignInScreen() {
        Home home = startHome();
        submit(signInScreen(home), R.id.login_email, "amina@example.com", "wrong");

        // The toast text is compared as a literal, and the wrong password leaves Login_Fragment in
        // place.
        assertEquals("الإيميل المستخدم او كلمة المرور غير صالح", ShadowToast.getTextOfLatestToast());
        assertTrue(screen(home) instanceof Login_Fragment);
    }

    @Test
    public void registrationSignsInANewAccountOnce() {
        Home home = startHome();
        View root = signInScreen(home);
        click(root, R.id.newAccount);
        assertTrue(screen(home) instanceof Register_Fragment);
        submit(root, R.id.register_email, "salma@example.com", "salma2024");
        assertTrue(screen(home) instanceof Home_Fragment);
        assertEquals("salma@example.com", FirebaseAuth.getInstance().getCurrentUser().getEmail());

        // Signing out and starting a fresh Home makes the registration screen reachable again. The
        // second attempt reuses the same address, so account creation fails and the
        // register_failed toast appears.
        FirebaseAuth.getInstance().signOut();
        root = signInScreen(startHome());
        click(root, R.id.newAccount);
        submit(root, R.id.register_email, "salma@example.com", "other2024");
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.register_failed), ShadowToast.getTextOfLatestToast());
    }
}
