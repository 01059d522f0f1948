/*
 * Collects an e-mail and a password and asks FirebaseAuth to create that account. The click
 * handler rejects an empty field with the register_failed toast before any network call. Otherwise
 * the create task completes later on the activity: success hands control to Home through
 * Switch_Auth with an empty key, which shows Home_Fragment, and failure shows the same toast.
 */
package com.syvelio.swi9aapp.Fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.syvelio.swi9aapp.Activities.Home;
import com.syvelio.swi9aapp.Interfaces.Switch_Auth;
import com.syvelio.swi9aapp.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

/**
 * Email and password registration screen. Its host must be Home; a new account is signed in and
 * Home_Fragment is shown again.
 */
public class Register_Fragment extends Fragment {
    Switch_Auth switch_auth;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // The cast ties this fragment to Home; under any other host it throws ClassCastException.
        // The result is kept in a field so the completion callback, which runs later, can still
        // reach it.
        switch_auth = (Home) getContext();
        final EditText user_email = view.findViewById(R.id.user_email);
        final EditText user_password = view.findViewById(R.id.user_password);

        Button register_email = view.findViewById(R.id.register_email);
        register_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = user_email.getText().toString();
                String password = user_password.getText().toString();
                // Firebase throws on an empty e-mail or password, so those fail here.
                if (email.isEmpty() || password.isEmpty()) {
                    Toast.makeText(getContext(), R.string.register_failed, Toast.LENGTH_LONG).show();
                    return;
                }
                FirebaseAuth.getInstance()
                        .createUserWithEmailAndPassword(email, password)
                        .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {
                                if (task.isSuccessful()) {
                                    // Firebase signs a new account in on success, so Home_Fragment
                                    // finds a current user without a separate sign-in step.
                                    switch_auth.switchAuth("");
                                } else {
                                    Toast.makeText(getContext(), R.string.register_failed, Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        });

        return view;
    }
}
