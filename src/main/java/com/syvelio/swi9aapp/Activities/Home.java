/*
 * Hosts one full-screen fragment at a time and notes at start whether the app was opened by a
 * share. onCreate sets the interstitial ad in Config, records in the static From_shared and
 * Youtube_SharedURL whether the launching intent is a plain-text send and what text it carried,
 * and then shows Home_Fragment through switchAuth. The sign-in and registration fragments call the
 * same switchAuth to move between screens.
 */
package com.syvelio.swi9aapp.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.syvelio.swi9aapp.Fragments.Home_Fragment;
import com.syvelio.swi9aapp.Fragments.Login_Fragment;
import com.syvelio.swi9aapp.Fragments.Register_Fragment;
import com.syvelio.swi9aapp.Interfaces.Switch_Auth;
import com.syvelio.swi9aapp.R;
import com.syvelio.swi9aapp.Utils.Config;

import ads.PlaceholderAd;

/**
 * Launcher activity. It shows one screen at a time in R.id.main_container: Home_Fragment, the
 * sign-in screen or the registration screen. A text shared into the app opens the submission tab
 * with that link.
 */
public class Home extends AppCompatActivity implements Switch_Auth {

    public static boolean From_shared = false;
    public static String Youtube_SharedURL = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        Config.interstitialAd = new PlaceholderAd(this);

        Intent intent = getIntent();
        // Both the action and the MIME type must match. Any other launch, including the launcher's
        // ACTION_MAIN, sets From_shared back to false, so a flag from an earlier share doesn't
        // carry over.
        From_shared = Intent.ACTION_SEND.equals(intent.getAction()) && "text/plain".equals(intent.getType());
        if (From_shared) {
            Youtube_SharedURL = intent.getStringExtra(Intent.EXTRA_TEXT);
        }

        switchAuth("");
    }

    @Override
    public void switchAuth(String auth) {
        Fragment fragment;
        if (auth.equals("LOGIN")) {
            fragment = new Login_Fragment();
        } else if (auth.equals("REGISTER")) {
            fragment = new Register_Fragment();
        } else {
            fragment = new Home_Fragment();
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.main_container, fragment).commit();
    }
}
