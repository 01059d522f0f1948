/*
 * Signs in with e-mail and password through Firebase Auth and reports the outcome to the host
 * activity. The host must be Home, used through its Switch_Auth interface: a successful sign-in
 * sends an empty string, and the new-account link sends "REGISTER". A non-cancelable progress
 * dialog covers the request and is dismissed on both outcomes. A failed sign-in shows a toast and
 * leaves the entered values in place.
 */
package com.syvelio.swi9aapp.Fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.syvelio.swi9aapp.Activities.Home;
import com.syvelio.swi9aapp.Interfaces.Switch_Auth;
import com.syvelio.swi9aapp.R;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;

public class Login_Fragment extends Fragment {
    Switch_Auth switch_auth;
    ProgressDialog progressDialog;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        // The cast throws if the fragment is attached to any activity other than Home.
        switch_auth = (Home) getContext();
        final EditText user_email = view.findViewById(R.id.user_email);
        final EditText user_password = view.findViewById(R.id.user_password);
        TextView newAccount = view.findViewById(R.id.newAccount);

        progressDialog = new ProgressDialog(getContext());
        // Not cancelable, so a back press does not close it while the request runs; only the
        // completion callback dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setMessage("جاري تسجيل الدخول");

        Button login_email = view.findViewById(R.id.login_email);
        login_email.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final String Email = user_email.getText().toString();
                String Password = user_password.getText().toString();
                // Firebase throws on an empty e-mail or password, so those fail here.
                if (Email.isEmpty() || Password.isEmpty()) {
                    Toast.makeText(getContext(), "الإيميل المستخدم او كلمة المرور غير صالح", Toast.LENGTH_LONG).show();
                    return;
                }
                progressDialog.show();
                FirebaseAuth mAuth = FirebaseAuth.getInstance();
                // Passing the activity scopes the completion listener to it, so the listener is
                // removed when that activity stops.
                mAuth.signInWithEmailAndPassword(Email, Password)
                        .addOnCompleteListener(getActivity(), new OnCompleteListener<AuthResult>() {
                            @Override
                            public void onComplete(@NonNull Task<AuthResult> task) {

                                if (task.isSuccessful()) {

                                    progressDialog.dismiss();
                                    task.getResult().getUser();
                                    // Success is reported with an empty string, distinct from the
                                    // "LOGIN" and "REGISTER" requests sent elsewhere.
                                    switch_auth.switchAuth("");


                                } else {
                                    // The dialog is dismissed before the error toast, so the form
                                    // is usable again after a failed attempt.
                                    progressDialog.dismiss();
                                    // If sign in fails, display a message to the user.

                                    Toast.makeText(getContext(),
                                            "الإيميل المستخدم او كلمة المرور غير صالح", Toast.LENGTH_LONG)
                                            .show();
                                }
                            }
                        });

            }
        });

        newAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Moving to registration is left to the host activity, and the typed e-mail and
                // password are not passed along.
                switch_auth.switchAuth("REGISTER");

            }
        });


        return view;
    }
}
