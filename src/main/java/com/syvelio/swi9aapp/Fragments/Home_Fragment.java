/*
 * Hosts a bottom tab bar and swaps one child fragment into its container: the video list, the
 * sharing form or the profile. onCreateView finds the bar, and onViewCreated then wires tab
 * changes to the three attach methods and picks the starting tab from the static Home.From_shared
 * flag. The sharing and profile tabs need a signed-in Firebase user. Without one, the host
 * activity is asked through Switch_Auth to show the login screen.
 */
package com.syvelio.swi9aapp.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.syvelio.swi9aapp.Activities.Home;
import com.syvelio.swi9aapp.Interfaces.Switch_Auth;
import com.syvelio.swi9aapp.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.ss.bottomnavigation.BottomNavigation;
import com.ss.bottomnavigation.TabItem;
import com.ss.bottomnavigation.events.OnSelectedItemChangeListener;

public class Home_Fragment extends Fragment {

    /**
     * Set in onCreateView, which runs before onViewCreated, so the bar exists when the listener is
     * added to it.
     */
    BottomNavigation bottomNavigation;
    Switch_Auth switch_auth;


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        TabItem tab_videos = view.findViewById(R.id.tab_videos);
        final TabItem tab_participation = view.findViewById(R.id.tab_participation);
        // The host must be Home, which serves as the Switch_Auth here; any other activity makes
        // this cast throw.
        switch_auth = (Home) getActivity();

        bottomNavigation.setOnSelectedItemChangeListener(new OnSelectedItemChangeListener() {
            @Override
            public void onSelectedItemChanged(int itemId) {

                switch (itemId) {
                    case R.id.tab_videos:
                        Attache_VideoLibrary();
                        break;
                    case R.id.tab_profile:
                        Attache_Profile();
                        break;
                    case R.id.tab_participation:
                        Attache_ShareWithAs();
                        break;
                }
            }
        });



        // When the app was opened from a share, tab index 2 and the sharing form are selected;
        // otherwise tab index 0 and the video list are selected.
        if (Home.From_shared) {
            bottomNavigation.setDefaultItem(2);
            Attache_ShareWithAs();
            tab_participation.performClick();

        } else {
            bottomNavigation.setDefaultItem(0);
            Attache_VideoLibrary();
            tab_videos.performClick();
        }

    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        bottomNavigation = view.findViewById(R.id.bottom_navigation);

        return view;

    }

    /**
     * Each attach method replaces whatever child is in R.id.container through the child fragment
     * manager, so only one tab's fragment is shown at a time.
     */
    public void Attache_VideoLibrary() {

        Fragment childFragment = new Home_videos_ListFragment();
        FragmentManager fragmentManager = getChildFragmentManager();
        fragmentManager.beginTransaction().replace(R.id.container, childFragment).commit();

    }

    public void Attache_ShareWithAs() {

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            Fragment childFragment = new Home_Share_WithAS();
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, childFragment).commit();

        } else {
            // No child is attached in this case; the "LOGIN" request goes to the host activity
            // instead.
            switch_auth.switchAuth("LOGIN");
        }

    }

    public void Attache_Profile() {

        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if (user != null) {
            Fragment childFragment = new Profile_Fragment();
            FragmentManager fragmentManager = getChildFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.container, childFragment).commit();

        } else {
            switch_auth.switchAuth("LOGIN");
        }

    }



}
