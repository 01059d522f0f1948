/*
 * Inflates the profile layout and fills the name and e-mail fields from the user FirebaseAuth
 * holds, read once when the view is created.
 */
package com.syvelio.swi9aapp.Fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvelio.swi9aapp.R;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

/**
 * The signed-in user's name and e-mail. Home_Fragment attaches it only when a user is signed in.
 */
public class Profile_Fragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        // getCurrentUser is null when nobody is signed in, so this view must be created only while
        // a user is signed in.
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        ((TextView) view.findViewById(R.id.user_name)).setText(user.getDisplayName());
        ((TextView) view.findViewById(R.id.user_email)).setText(user.getEmail());
        return view;
    }
}
