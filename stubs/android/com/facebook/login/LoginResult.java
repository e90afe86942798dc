/*
 * Stand-in for the Facebook Login SDK's LoginResult (facebook-login): the access token a login got.
 * Same name as the class in the real library, which the build leaves out.
 */
package com.facebook.login;

import com.facebook.AccessToken;

/**
 * Holds only the token; the real result also carries the granted and denied permissions.
 */
public class LoginResult {
    private final AccessToken accessToken;

    public LoginResult(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }
}
