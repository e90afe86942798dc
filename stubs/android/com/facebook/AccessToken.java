/*
 * Stand-in for the Facebook SDK's AccessToken (facebook-core): the token that LoginManager gets for the
 * signed-in user, and the one the SDK holds as current. Same name as the class in the real library,
 * which the build leaves out.
 */
package com.facebook;

public class AccessToken {
    /**
     * The current token lives only in this field, so it is gone when the process ends. The real
     * SDK also saves it and loads it again.
     */
    private static AccessToken current;

    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        current = accessToken;
    }

    public String getToken() {
        return token;
    }
}
