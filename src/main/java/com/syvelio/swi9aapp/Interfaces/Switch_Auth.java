package com.syvelio.swi9aapp.Interfaces;

/**
 * Implemented by Home: "LOGIN" shows the sign-in screen, "REGISTER" the registration screen and
 * anything else Home_Fragment.
 */
public interface Switch_Auth {

    void switchAuth(String auth);
}
